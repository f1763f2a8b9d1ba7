/*
 * Holds two lists: the full set of addresses built once in the constructor, and the current
 * suggestions, which start empty and are replaced on every filter pass. getCount, getItem and
 * getView read only the suggestions, so nothing shows until a filter pass has run at least once.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.OurCommunity.interfaces.OnEmailClickInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for the forward-to email field: the addresses the user forwarded to before. Typing
 * narrows the list to addresses containing the typed text (ignoring case), and tapping a
 * suggestion hands the address to OnEmailClickInterface.
 */
public class SearchEmailsAdapter extends BaseAdapter implements Filterable {

    Context context;
    LayoutInflater inflater;
    int layoutId;
    int textViewId;
    List<String> emails = new ArrayList<>();
    List<String> suggestions = new ArrayList<>();
    OnEmailClickInterface onEmailClickInterface;

    public SearchEmailsAdapter(Context context, int layoutId, int textViewId, List<?> data, OnEmailClickInterface onEmailClickInterface) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        this.onEmailClickInterface = onEmailClickInterface;
        // Each entry's text is one email address.
        if (data != null) {
            // Entries are copied as their String.valueOf text and null entries are dropped, so
            // later changes to the caller's list are not seen here.
            for (Object email : data) {
                if (email != null) {
                    emails.add(String.valueOf(email));
                }
            }
        }
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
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
        final String email = suggestions.get(position);
        TextView textView = (TextView) convertView.findViewById(textViewId);
        textView.setText(email);
        // The listener is replaced on each bind, so a reused row always reports the address it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmailClickInterface.onEmailClickInterface(email);
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matches = new ArrayList<>();
                // Both sides are lower-cased with Locale.ROOT, so matching does not depend on the
                // device language. An empty or null constraint becomes "" and matches every
                // address, and typing "Ab" matches any address containing "ab" in any case.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                for (String email : emails) {
                    if (email.toLowerCase(Locale.ROOT).contains(typed)) {
                        matches.add(email);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering off the UI thread and publishResults on it, so the
                // suggestions list is swapped only here.
                suggestions = results.values == null ? new ArrayList<String>() : (List<String>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
