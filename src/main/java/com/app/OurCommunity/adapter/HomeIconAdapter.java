/*
 * Renders home-screen icons from a list of HomeListModel and sends taps to OnHomeIconsClick.
 * Entries whose isCreate() is true are hidden. For the rest, getFromapi() decides whether the icon
 * string is loaded as an image through Glide or set as text on a TextView. Both paths set the name
 * and show a count badge only when the count is positive. A tap on an "fromapi" entry calls
 * onAPIHomeIconClick with the market partner id and icon name, and any other entry calls
 * onHomeIconClick.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnHomeIconsClick;
import com.app.OurCommunity.model.HomeListModel;
import com.app.OurCommunity.other.CustomTextView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.ViewHolder> {
   Context context;
   ArrayList<HomeListModel> homeListModels;
   OnHomeIconsClick onHomeIconsClick;

   public HomeIconAdapter(Context context, ArrayList<HomeListModel> homeListModels, OnHomeIconsClick onHomeIconsClick) {
      this.context = context;
      this.homeListModels = homeListModels;
      this.onHomeIconsClick = onHomeIconsClick;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_icon_list, parent, false);
      return new ViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(HomeIconAdapter.ViewHolder viewHolder, final int position) {
      // A create entry still takes a position in the list, but its whole layout is GONE, so it
      // takes no space and cannot be tapped.
      if (homeListModels.get(position).isCreate()) {
         viewHolder.parentLay.setVisibility(View.GONE);
      } else {
         viewHolder.parentLay.setVisibility(View.VISIBLE);
         // getFromapi() must be non-null for visible entries because it is compared here before
         // any null check. The comparison ignores case, so "FromAPI" also takes the image path.
         if (homeListModels.get(position).getFromapi().equalsIgnoreCase("fromapi")) {
            viewHolder.tv_iconapi.setVisibility(View.VISIBLE);
            viewHolder.textAwesome.setVisibility(View.GONE);
            // In this branch getIcon() is treated as an image source for Glide, while the other
            // branch shows the same field as text.
            Glide.with(context).load(homeListModels.get(position).getIcon()).into(viewHolder.tv_iconapi);
            viewHolder.tvName.setText(homeListModels.get(position).getIconName());

            // The badge shows counts above zero, e.g. 3 shows "3", and zero or negative hides it.
            // It must be hidden explicitly because the holder may come from a row that showed a
            // badge.
            if (homeListModels.get(position).getCount() > 0) {
               viewHolder.chatCount.setVisibility(View.VISIBLE);
               viewHolder.chatCount.setText(String.valueOf(homeListModels.get(position).getCount()));
            } else {
               viewHolder.chatCount.setVisibility(View.GONE);
            }
         } else {
            viewHolder.tv_iconapi.setVisibility(View.GONE);
            viewHolder.textAwesome.setVisibility(View.VISIBLE);
            // The icon string is shown as the text of textAwesome, and the image view is hidden.
            viewHolder.textAwesome.setText(homeListModels.get(position).getIcon());
            viewHolder.tvName.setText(homeListModels.get(position).getIconName());

            if (homeListModels.get(position).getCount() > 0) {
               viewHolder.chatCount.setVisibility(View.VISIBLE);
               viewHolder.chatCount.setText(String.valueOf(homeListModels.get(position).getCount()));
            } else {
               viewHolder.chatCount.setVisibility(View.GONE);
            }

         }

         // The listener captures the position at bind time and reads the model from homeListModels
         // when tapped.
         viewHolder.parentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Dispatch happens only when the list is non-empty and the entry and its fromapi
               // value are non-null; otherwise the tap is ignored.
               if (homeListModels != null && homeListModels.size() > 0 &&
                       homeListModels.get(position) != null &&
                       homeListModels.get(position).getFromapi() != null) {
                  if (homeListModels.get(position).getFromapi().equalsIgnoreCase("fromapi")) {
                     // The market partner id is turned into a String by concatenation with "",
                     // e.g. 12 becomes "12".
                     onHomeIconsClick.onAPIHomeIconClick(homeListModels.get(position), "" + homeListModels.get(position).getMarketpartnerid(), homeListModels.get(position).getIconName());
                  } else {
                     onHomeIconsClick.onHomeIconClick(homeListModels.get(position));
                  }
               }
            }
         });

      }

   }

   @Override
   public int getItemCount() {
      return homeListModels.size();
   }

   /**
    * Holds the row's views, looked up once per inflated row so that each bind reuses them.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {
      TextView textAwesome;
      LinearLayout linearLay;
      CustomTextView tvName, chatCount;
      FrameLayout parentLay;
      ImageView tv_iconapi;

      public ViewHolder(View itemView) {
         super(itemView);
         textAwesome = itemView.findViewById(R.id.tv_icon);
         tvName = itemView.findViewById(R.id.tv_name);
         chatCount = itemView.findViewById(R.id.chatcount);
         linearLay = itemView.findViewById(R.id.linear_lay);
         parentLay = itemView.findViewById(R.id.parent_lay);
         tv_iconapi = itemView.findViewById(R.id.tv_iconapi);
      }
   }
}
