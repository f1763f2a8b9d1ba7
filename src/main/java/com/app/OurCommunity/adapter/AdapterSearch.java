/*
 * Fills search result rows from the PropertyUserDetails of a SearchResponse. The base
 * SearchResultsAdapter gets the list through items(), the row text through bind and each item's id
 * through id.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.interfaces.OnSearchlistClick;
import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.response.search.PropertyUserDetails;

import java.util.List;

/**
 * Property search results: one row per resident of a matching property.
 */
public class AdapterSearch extends SearchResultsAdapter<PropertyUserDetails> {

    public AdapterSearch(Context context, SearchResponse searchResponse, RecyclerView recyclerView, OnSearchlistClick onSearchlistClick) {
        super(context, searchResponse, recyclerView, onSearchlistClick);
    }

    @Override
    List<PropertyUserDetails> items() {
        // Reads from the response held by the base class, and this list decides which results the
        // adapter shows.
        return searchResponse.getPropertyUserDetails();
    }

    @Override
    void bind(ViewHolder row, PropertyUserDetails item) {
        // Shows "Unit 12" for property number 12.
        row.rv_unit.setText("Unit " + item.getPropertyNumber());
        row.name.setText(item.getName() + " " + item.getSurName());
        row.category_title.setText(item.getUserCategory());
        row.estatename.setText(item.getEstateName());
        // The model line is hidden because property results put nothing in it.
        row.model.setVisibility(View.GONE);
    }

    @Override
    Object id(PropertyUserDetails item) {
        return item.getId();
    }
}
