package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Plain list adapter for the popover menus: each row is inflated from the layout the caller
 * names and the entry's text goes into the text view with the given id.
 */
public class MenuAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<?> data;
    int layoutId;
    int textViewId;

    public MenuAdapter(Context context, List<?> data, int layoutId, int textViewId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = layoutId;
        this.textViewId = textViewId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(textViewId);
        textView.setText(String.valueOf(data.get(position)));
        return convertView;
    }
}
