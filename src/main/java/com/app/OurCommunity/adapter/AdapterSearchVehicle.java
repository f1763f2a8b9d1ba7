/*
 * Fills search result rows from the UsersVehicle list of a SearchResponse. The base
 * SearchResultsAdapter gets the list through items(), the row text through bind and each item's id
 * through id.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.interfaces.OnSearchlistClick;
import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.response.search.UsersVehicle;

import java.util.List;

/**
 * Vehicle search results: registration number, make and model, and the owner, whose profile opens on tap.
 */
public class AdapterSearchVehicle extends SearchResultsAdapter<UsersVehicle> {

    public AdapterSearchVehicle(Context context, SearchResponse searchResponse, RecyclerView recyclerView, OnSearchlistClick onSearchlistClick) {
        super(context, searchResponse, recyclerView, onSearchlistClick);
    }

    @Override
    List<UsersVehicle> items() {
        return searchResponse.getUsersVehicle();
    }

    @Override
    void bind(ViewHolder row, UsersVehicle item) {
        // The registration number takes the title slot that the people and property results use
        // for the user category.
        row.category_title.setText(item.getRegNumber());
        row.model.setVisibility(View.VISIBLE);
        // Make and model are joined by a space, and a missing one prints as "null".
        row.model.setText(item.getMake() + " " + item.getModel());
        row.name.setText(item.getName() + " " + item.getSurName());
        row.estatename.setText(item.getEstateName());
        // Shows "Unit 7" for property number 7, as the other search result types do.
        row.rv_unit.setText("Unit " + item.getPropertyNumber());
    }

    @Override
    Object id(UsersVehicle item) {
        return item.getId();
    }
}
