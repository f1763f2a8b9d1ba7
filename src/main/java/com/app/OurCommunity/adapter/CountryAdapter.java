/*
 * Shows a searchable list of countries, each row as the country name followed by its dialing code,
 * and hands the tapped country to an OnCountryInterfaceClick callback. Rows are drawn from
 * countryList, while totalList keeps the full list given to the constructor. The filter builds a
 * new subset from totalList, and publishResults swaps that subset into countryList and redraws.
 * Each query starts again from the full list, so a shorter or cleared query brings entries back.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnCountryInterfaceClick;
import com.app.OurCommunity.model.CountryList;
import com.app.OurCommunity.other.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Rows currently shown; starts as the constructor's list and is replaced by each published
     * filter result.
     */
    List<CountryList> countryList;
    Context context;
    LayoutInflater inflater;
    OnCountryInterfaceClick onCountryInterfaceClick;
    /**
     * Full unfiltered list, the same object passed to the constructor; the filter reads it but
     * does not change it.
     */
    List<CountryList> totalList;
    List<CountryList> tempList;

    public CountryAdapter(Context context, List<CountryList> countrList, OnCountryInterfaceClick onCountryInterfaceClick) {
        this.context = context;
        this.countryList = countrList;
        this.inflater = LayoutInflater.from(context);
        this.onCountryInterfaceClick = onCountryInterfaceClick;
        totalList = countrList;
        tempList = new ArrayList<>();
        // Starts as a copy of the full list; performFiltering later swaps in a new list on each
        // query.
        tempList.addAll(totalList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vieW = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_adapter, parent, false);
        return new ViewHolder(vieW);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // Builds the row label, e.g. name "India" with code "91" becomes "India (+91)".
            holder1.countryText.setText(countryList.get(position).getName() + " (+" + countryList.get(position).getCodeTelePhone() + ")");
            holder1.countyrLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry from countryList, so after filtering the callback gets the
                    // item from the filtered list.
                    onCountryInterfaceClick.onCountryIntefaceClick(countryList.get(position));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Follows countryList, so the count shrinks or grows as filter results are published.
        return this.countryList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView countryText;
        RelativeLayout countyrLay;

        public ViewHolder(View v) {
            super(v);
            countryText = v.findViewById(R.id.tv_country_name);
            countyrLay = v.findViewById(R.id.countyr_lay);
        }
    }

    /*************
     * search Code
     ********************/
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so the adapter's list is only replaced on the UI thread.
     */
    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // tempList is replaced with a fresh list and filled on every query.
            tempList = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            // An empty query restores every country.
            if (charSequence.length() == 0) {
                tempList.addAll(totalList);
            } else {
                // The match is a case-insensitive substring test: the query is lowercased and
                // trimmed, and each name is lowercased, so " ind" matches both "India" and
                // "Indonesia".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (CountryList item : totalList) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        tempList.add(item);
                    }
                }
            }
            filterResults.values = tempList;
            filterResults.count = tempList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast holds because performFiltering always stores an ArrayList in values.
            countryList = (ArrayList<CountryList>) filterResults.values;
            notifyDataSetChanged();
        }
    };
}
