/*
 * Backs a drop-down suggestion list of property records, showing each record's property number and
 * narrowing the list by typed prefix. The constructor keeps the caller's list as the live shown
 * list and a private copy as the full set. The filter searches the copy and rewrites the live
 * list, which getCount, getItem and getView all read. Tapping a row's text hands its position,
 * number and id to the click callback.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.signup.OnPropertyNumberClick;
import com.app.OurCommunity.response.signup.Propertys;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class AdapterPropertyNumber extends ArrayAdapter<Propertys> {

    private int itemLayout;
    private Context mContext;
    /**
     * The caller's own list, not a copy: filtering clears and refills it, so the caller sees the
     * same changes.
     */
    List<Propertys> states;


    /**
     * Snapshot of the records at construction, so every filter pass starts from the full set even
     * after the shown list has been cut down.
     */
    private List<Propertys> dataListAllItems;
    OnPropertyNumberClick onPropertyNumberClick;

    public AdapterPropertyNumber(Context context, int layout, List<Propertys> states, OnPropertyNumberClick onPropertyNumberClick) {
        super(context, layout, states);
        this.mContext = context;
        this.states = states;
        this.onPropertyNumberClick = onPropertyNumberClick;
        dataListAllItems = new ArrayList<>(states);
        itemLayout = layout;
    }

    @Override
    public int getCount() {
        return this.states.size();
    }

    @Override
    public Propertys getItem(int position) {
        return this.states.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View listItem;

        // Reuses a recycled row when one is given, so only new rows are inflated.
        if (convertView == null)
            listItem = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        else
            listItem = convertView;
        final Propertys estatelist = getItem(position);


        final TextView strName = (TextView) listItem.findViewById(R.id.tvSelComplex);
        strName.setText(estatelist.getPropertyNumber());
        strName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.getString("id", String.valueOf(estatelist.getEstateId()));

                strName.setText(estatelist.getPropertyNumber());

                // Records without a property number are shown but never reported to the callback.
                if (estatelist.getPropertyNumber() != null) {
                    onPropertyNumberClick.onItemClick(position, estatelist.getPropertyNumber(), estatelist.getPropertyId());
                }

            }
        });


        return listItem;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {

                // The text put in the input for a chosen suggestion is the property number, not
                // the object's toString.
                return ((Propertys) (resultValue)).getPropertyNumber();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Propertys> suggest = new ArrayList<>();
                // Case-insensitive prefix match: with records "A12", "a15" and "B3", the
                // constraint "a1" keeps "A12" and "a15". Records with a null number never match.
                if (constraint != null && constraint.length() > 0) {
                    for (Propertys people : dataListAllItems) {
                        if (people.getPropertyNumber() != null && people.getPropertyNumber().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggest.add(people);
                        }
                    }

                    results.values = suggest;
                    results.count = suggest.size();
                } else {
                    // An empty or null constraint yields the full snapshot.
                    for (Propertys people : dataListAllItems) {


                        suggest.add(people);


                    }

                    results.values = suggest;
                    results.count = suggest.size();
                }
                return results;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Emptied first, so each result replaces the shown rows instead of adding to them.
                states.clear();


                if (results != null && results.count > 0) {
                    List<?> resultList = (List<?>) results.values;

                    for (Object object : resultList) {
                        if (object instanceof Propertys) {
                            states.add((Propertys) object);
                        }
                    }


                    notifyDataSetChanged();

                } else if (constraint == null) {
                    states.addAll(dataListAllItems);
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetInvalidated();
                }

            }

        };
    }


}
