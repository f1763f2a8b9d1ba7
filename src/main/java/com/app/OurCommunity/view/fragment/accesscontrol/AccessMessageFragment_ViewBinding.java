/*
 * Binds AccessMessageFragment's list, title, info icon and empty label to views in its layout.
 * Taps on the info icon and the back area go to white_infoClick and rv_leftClick through
 * debouncing listeners, and unbind reverses all of this.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AccessMessageFragment_ViewBinding implements Unbinder {
  private AccessMessageFragment target;

  private View optionImageView;

  private View rvLeftView;

  public AccessMessageFragment_ViewBinding(final AccessMessageFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id throws during binding.
    target.acces_message_list = Utils.findRequiredViewAsType(source, R.id.acces_message_list, "field 'acces_message_list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // option_image is bound as a field and as a click target, so its view is also held in
    // optionImageView for unbind.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    target.no_message = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'no_message'", CustomTextView.class);
    // rv_left has no field, only a click method.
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
    // Clears target first so a repeated unbind throws, then nulls the four view fields and removes
    // both listeners.
    AccessMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acces_message_list = null;
    target.title = null;
    target.option_image = null;
    target.no_message = null;

    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
