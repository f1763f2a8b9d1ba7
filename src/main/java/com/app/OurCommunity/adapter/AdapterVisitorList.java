/*
 * Shows visitor records in a RecyclerView, with each row giving a name, a phone number with its
 * dialing code, a vehicle id and a reformatted date. Taps on the row or on its edit icon go to the
 * callback with the position and the record. A Filter matches names by case-insensitive substring
 * against `totalList` and then replaces `data`, which is the list that binding, clicks and
 * `getItemCount` read. `data` and `totalList` begin as the same list object, so changes the caller
 * makes to that list show in both until the first filter result replaces `data`.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.accesscontrol.OnEditAccessClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.accesscontrol.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterVisitorList extends RecyclerView.Adapter<AdapterVisitorList.RecyclerViewHolder> {

    LayoutInflater inflater;
    Context context;
    /**
     * `data` is the list on screen, `totalList` is the unfiltered source searched by the filter,
     * and `tempList` holds the latest filter result.
     */
    List<Datum> data, totalList, tempList;
    OnEditAccessClick onEditClick;

    public AdapterVisitorList(Context context, List<Datum> data, OnEditAccessClick onEditClick) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onEditClick = onEditClick;
        this.data = data;
        // This is the same object as `data`, not a copy; only `tempList` is copied here.
        totalList = data;

        tempList = new ArrayList<>();
        tempList.addAll(data);
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_visitor_list, parent, false);
        return new RecyclerViewHolder(view);
        
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if(data.size()>0){

            if(data!=null){

                if(data.get(position)!=null){


                    if(data.get(position).getName()!=null){

                        holder.name.setVisibility(View.VISIBLE);
                        // The name view shows the name and the surname joined by one space.
                        holder.name.setText(data.get(position).getName()+" "+data.get(position).getSurname());
                    }else{
                        holder.name.setVisibility(View.GONE);
                    }

                }

                if(data.get(position).getPhoneNumber()!=null){
                    holder.number.setVisibility(View.VISIBLE);
                    String number = data.get(position).getPhoneNumber();

                    // A leading zero is dropped before the dialing code is added: for example,
                    // phone "0712345678" with dialing code 44 shows "+44 712345678". A number
                    // without a leading zero is shown in full after the code.
                    if(!number.isEmpty() && number.charAt(0)=='0'){
                        number = number.substring(1);
                        holder.number.setText("+"+data.get(position).getDialingCode()+ " "+number);
                    }else{
                        holder.number.setText("+"+data.get(position).getDialingCode()+ " "+data.get(position).getPhoneNumber());
                    }

                }else{
                    holder.number.setVisibility(View.GONE);
                }

                // The vehicle id row is hidden both when the id is null and when it is empty.
                if (data.get(position).getVehicleId() != null) {
                    if (data.get(position).getVehicleId().length() != 0) {
                        holder.numberid.setVisibility(View.VISIBLE);
                        holder.numberid.setText(data.get(position).getVehicleId());
                    } else {
                        holder.numberid.setVisibility(View.GONE);
                    }
                } else {
                    holder.numberid.setVisibility(View.GONE);
                }

                // The input must match yyyy-MM-dd HH:mm:ss. The output pairs a 12-hour hour with
                // the AM/PM marker and uses month names from the device's default locale.
                String input = data.get(position).getDate();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(input);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                // The "hh" and "a" pattern letters turn an hour of 14 into "02 PM".
                String output = new SimpleDateFormat("MMM dd, hh:mm a").format(date);

                holder.date.setText(output);

            }



        }


        // Both listeners capture the position at bind time and read `data` at that index only when
        // the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onEditClick.OnITemPost(position,data.get(position));
            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onEditClick.EditPost(position,data.get(position));
            }
        });
    }


    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // tempList is replaced by a new list on every run, so a list already published is
            // never rewritten by a later run.
            tempList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint restores every record. Otherwise the pattern is lowercased and
            // trimmed, so the input "  Ann" matches a name such as "Joanna".
            if (constraint.length() == 0) {
                tempList.addAll(totalList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final Datum mWords : totalList) {

                    // Records with a null name never match a non-empty pattern.
                    if (mWords.getName() != null && mWords.getName() .toLowerCase().contains(filterPattern)) {
                        tempList.add(mWords);
                    }
                }
            }
            results.values = tempList;
            results.count = tempList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // `performFiltering` always sets `values`, so each publish replaces the shown list
            // before the full rebind.
            if (results.values != null){
                data = (ArrayList<Datum>) results.values;
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Returns the same Filter instance on every call, so all callers share its state.
     */
    public android.widget.Filter getFilter() {
        return myFilter;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Its fields are filled by `ButterKnife.bind`, which uses the matching `_ViewBinding` class.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        CustomTextView name;

        @BindView(R.id.number)
        CustomTextView number;

        @BindView(R.id.numberid)
        CustomTextView numberid;

        @BindView(R.id.date)
        CustomTextView date;

        @BindView(R.id.edit)
        ImageView edit;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
