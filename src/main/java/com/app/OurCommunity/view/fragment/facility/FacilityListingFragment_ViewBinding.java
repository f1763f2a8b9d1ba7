/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout, and
 * undoes that on unbind. The constructor finds each required view by id, assigns it to the field
 * and attaches a debouncing listener that calls the fragment's handler. It keeps the clicked views
 * so unbind can detach their listeners. unbind clears the fields, listeners and target.
 */
package com.app.OurCommunity.view.fragment.facility;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class FacilityListingFragment_ViewBinding implements Unbinder {
  private FacilityListingFragment target;

  /**
   * These references exist only so unbind can remove the listeners it set.
   */
  private View optionImageView;

  private View tvChatView;

  private View rvLeftView;

  public FacilityListingFragment_ViewBinding(final FacilityListingFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.facility_list = Utils.findRequiredViewAsType(source, R.id.facility_list, "field 'facility_list'", RecyclerView.class);
    // A required lookup throws when the id is missing from the layout, so a layout change shows up
    // at bind time.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    // The debouncing listener lets rapid repeated taps reach white_infoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'tv_chat_manager'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", RelativeLayout.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chat_manager();
      }
    });
    // rv_left has no field in the fragment, only a click handler, so just the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  public void unbind() {
    FacilityListingFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.facility_list = null;
    target.option_image = null;
    target.tv_chat = null;

    optionImageView.setOnClickListener(null);
    optionImageView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
