/*
 * Butter Knife binder for AdditionalUserActivity. It resolves each id under a root view into the
 * activity's fields and attaches debounced clicks for count_veh, rv_left and white_info; unbind()
 * nulls the fields and detaches those listeners. count_veh is both a field and a click target,
 * while rv_left and white_info are kept only in the binder's own View fields.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links AdditionalUserActivity's 7 bound fields and 3 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class AdditionalUserActivity_ViewBinding implements Unbinder {
  private AdditionalUserActivity target;

  private View rvLeftView;

  private View countVehView;

  private View whiteInfoView;

  @UiThread
  public AdditionalUserActivity_ViewBinding(AdditionalUserActivity target) {
    // With this constructor the decor view is the root, so the activity's content must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalUserActivity_ViewBinding(final AdditionalUserActivity target, View source) {
    this.target = target;

    View view;
    target.option_image = Utils.findRequiredViewAsType(source, R.id.option_image, "field 'option_image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.nouser_content = Utils.findRequiredViewAsType(source, R.id.nouser_content, "field 'nouser_content'", CustomTextView.class);
    target.tv_vehicle_count = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_count, "field 'tv_vehicle_count'", CustomTextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // findRequiredView throws IllegalStateException when count_veh is absent. castView throws the
    // same exception type when the view is found but is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.count_veh, "field 'count_veh' and method 'tv_vehicleClick'");
    target.count_veh = Utils.castView(view, R.id.count_veh, "field 'count_veh'", RelativeLayout.class);
    countVehView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vehicleClick();
      }
    });
    target.vehicle_info_list = Utils.findRequiredViewAsType(source, R.id.vehicle_info_list, "field 'vehicle_info_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
    // white_info has no field on the activity, so whiteInfoView is the only handle unbind() has
    // for clearing its click.
    view = Utils.findRequiredView(source, R.id.white_info, "method 'white_infoClick'");
    whiteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalUserActivity target = this.target;
    // Reached on a second unbind(), because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_image = null;
    target.title = null;
    target.nouser_content = null;
    target.tv_vehicle_count = null;
    target.ll_no_data = null;
    target.count_veh = null;
    target.vehicle_info_list = null;

    // Each of these listeners captured target, so removing them breaks the reference from the
    // views back to the activity.
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    countVehView.setOnClickListener(null);
    countVehView = null;
    whiteInfoView.setOnClickListener(null);
    whiteInfoView = null;
  }
}
