/*
 * Fills search result rows from the UsersDetail list of a SearchResponse. The base
 * SearchResultsAdapter gets the list through items(), the row text through bind and each item's id
 * through id.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.interfaces.OnSearchlistClick;
import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.response.search.UsersDetail;

import java.util.List;

/**
 * People search results.
 */
public class AdapterSearchPeople extends SearchResultsAdapter<UsersDetail> {

    public AdapterSearchPeople(Context context, SearchResponse searchResponse, RecyclerView recyclerView, OnSearchlistClick onSearchlistClick) {
        super(context, searchResponse, recyclerView, onSearchlistClick);
    }

    @Override
    List<UsersDetail> items() {
        return searchResponse.getUsersDetails();
    }

    @Override
    void bind(ViewHolder row, UsersDetail item) {
        // Name and surname are joined by a space, and a null part prints as "null".
        row.name.setText(item.getName() + " " + item.getSurName());
        row.category_title.setText(item.getUserCategory());
        row.estatename.setText(item.getEstateName());
        row.rv_unit.setText("Unit " + item.getPropertyNumber());
        // The model line is hidden because people results have no make or breed to show.
        row.model.setVisibility(View.GONE);
    }

    @Override
    Object id(UsersDetail item) {
        return item.getId();
    }
}
