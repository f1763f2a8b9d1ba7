/*
 * Lists place categories in a PinnedSectionListView. Entries of type 1 are section headers that
 * stay pinned while the list scrolls, and entries of type 0 are ordinary rows. Each row layout
 * holds both a header part and an item part, and getView shows one and hides the other according
 * to the entry's type. getItemViewType returns the type unchanged, so each type must be 0 or 1 to
 * fit within getViewTypeCount of 2.
 */
package com.app.OurCommunity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.GooglePlaceCategies;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class GoogleCategoriesListAdapter extends ArrayAdapter<GooglePlaceCategies> implements PinnedSectionListView.PinnedSectionListAdapter {
   Context context = null;
   ArrayList<GooglePlaceCategies> categoryModalArrayList = null;

   Activity activity;
   private LayoutInflater inflater;

   public GoogleCategoriesListAdapter(Activity context, ArrayList<GooglePlaceCategies> categoryModalArrayList) {
      // Passes resource id 0 because getView inflates its own layout and never uses ArrayAdapter's
      // default row.
      super(context, 0, categoryModalArrayList);
      this.context = context;
      this.activity = context;
      this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      this.categoryModalArrayList = categoryModalArrayList;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // A recycled view already carries its ViewHolder as a tag, so the view lookups run only once
      // per inflated row.
      if (convertView == null) {

         convertView = this.inflater.inflate(R.layout.google_cat_list_item,
                 null);

         holder = new ViewHolder();
         holder.layout_header = convertView.findViewById(R.id.layout_header);
         holder.layout_item = convertView.findViewById(R.id.layout_item);
         holder.txtName = convertView.findViewById(R.id.txtName);
         holder.txtTitle = convertView.findViewById(R.id.txtTitle);

         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }

      final GooglePlaceCategies item = getItem(position);

      // type 1 is a section header, type 0 a regular item
      if (item.type == 1) {
         holder.layout_header.setVisibility(View.VISIBLE);
         holder.layout_item.setVisibility(View.GONE);
         // Strips every backslash from the text, e.g. "Food \& Drink" becomes "Food & Drink".
         holder.txtTitle.setText(item.getText().replace("\\",""));
      } else if (item.type == 0) {
         holder.layout_header.setVisibility(View.GONE);
         holder.layout_item.setVisibility(View.VISIBLE);
         holder.txtName.setText(item.getText().replace("\\",""));
      }

      return convertView;
   }

   public static class ViewHolder {

      public RelativeLayout layout_header;
      public RelativeLayout layout_item;
      public TextView txtTitle;
      TextView txtName;

      public ViewHolder() {
      }
   }

   @Override
   public int getItemViewType(int position) {
      GooglePlaceCategies item = getItem(position);
      return item.type;
   }

   @Override
   public int getViewTypeCount() {
      return 2;
   }

   @Override
   public boolean isItemViewTypePinned(int viewType) {
      // Only the header type (1) is pinned by PinnedSectionListView.
      return viewType == 1;
   }


}
