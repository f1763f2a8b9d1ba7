/*
 * Backs a grid of service categories directly from the server response, one cell per details
 * entry, with no filtering or sorting.
 */
package com.app.OurCommunity.view.activity.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.get_services.GetServicesResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

/**
 * Grid of service categories: each cell shows the category logo (imgSerIconMain, which the screen
 * animates on tap) and its name. Clicks are handled by the grid's item listener.
 */
public class ServicesListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    GetServicesResponse getServicesResponse;

    public ServicesListAdapter(Context context, GetServicesResponse getServicesResponse) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.getServicesResponse = getServicesResponse;
    }

    @Override
    public int getCount() {
        // A reply without a details list shows an empty grid instead of failing, and with a count
        // of 0 the grid asks for no items or views.
        return getServicesResponse.getDetails() == null ? 0 : getServicesResponse.getDetails().size();
    }

    @Override
    public Object getItem(int position) {
        return getServicesResponse.getDetails().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the grid offers one and inflates a new cell only
        // otherwise; the child views are looked up again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_services_list, parent, false);
        }
        ImageView imgSerIconMain = (ImageView) convertView.findViewById(R.id.imgSerIconMain);
        TextView tvServiceName = (TextView) convertView.findViewById(R.id.tvServiceName);
        tvServiceName.setText(getServicesResponse.getDetails().get(position).getServiceCatname());
        // The logo URL is the API base, then a fixed upload folder, then the logo name; for
        // example, a logo named plumbing.png loads from apiUrl followed by
        // public/uploads/ServiceProvidersFiles/plumbing.png.
        Glide.with(context).load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/"
                + getServicesResponse.getDetails().get(position).getServiceLogo()).into(imgSerIconMain);
        return convertView;
    }
}
