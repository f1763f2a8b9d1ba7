/*
 * Fills search result rows from the UsersPet list of a SearchResponse. The base
 * SearchResultsAdapter gets the list through items(), the row text through bind and each item's id
 * through id.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.interfaces.OnSearchlistClick;
import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.response.search.UsersPet;

import java.util.List;

/**
 * Pet search results: pet name and breed, and the owner, whose profile opens on tap.
 */
public class AdapterSearchPet extends SearchResultsAdapter<UsersPet> {

    public AdapterSearchPet(Context context, SearchResponse searchResponse, RecyclerView recyclerView, OnSearchlistClick onSearchlistClick) {
        super(context, searchResponse, recyclerView, onSearchlistClick);
    }

    @Override
    List<UsersPet> items() {
        return searchResponse.getUsersPet();
    }

    @Override
    void bind(ViewHolder row, UsersPet item) {
        // The pet name must be non-null because replace is called on it directly; backslashes are
        // stripped, so "Max\'s" shows as "Max's".
        row.category_title.setText(item.getPetName().replace("\\", ""));
        // The model line, hidden in people and property results, carries the breed here and is
        // made visible on each bind.
        row.model.setVisibility(View.VISIBLE);
        // The breed name must also be non-null, and backslashes are stripped from it too.
        row.model.setText(item.getBreedName().replace("\\", ""));
        row.name.setText(item.getName() + " " + item.getSurName());
        row.estatename.setText(item.getEstateName());
        row.rv_unit.setText("Unit " + item.getPropertyNumber());
    }

    @Override
    Object id(UsersPet item) {
        return item.getId();
    }
}
