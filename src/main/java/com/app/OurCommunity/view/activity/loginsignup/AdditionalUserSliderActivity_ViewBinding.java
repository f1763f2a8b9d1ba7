/*
 * Connects AdditionalUserSliderActivity's add and do-later buttons to onAdditionalUser and
 * tvDoLater. The one-argument constructor searches the whole window, and the two-argument one
 * searches the given root. Each lookup fails with the handler's name if the view is missing. Both
 * views are kept so unbind can detach their debounced listeners. A second unbind throws.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class AdditionalUserSliderActivity_ViewBinding implements Unbinder {
  private AdditionalUserSliderActivity target;

  private View additionalUserView;

  private View doLaterView;

  public AdditionalUserSliderActivity_ViewBinding(AdditionalUserSliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalUserSliderActivity_ViewBinding(final AdditionalUserSliderActivity target,
      View source) {
    this.target = target;

    View view;
    // The error message names the expected handler, so a layout without this id is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_add_additional_user, "method 'onAdditionalUser'");
    additionalUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_later, "method 'tvDoLater'");
    doLaterView = view;
    // Debouncing suppresses a quick second tap, so home is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDoLater();
      }
    });
  }

  @Override
  public void unbind() {
    // target is the guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    additionalUserView.setOnClickListener(null);
    additionalUserView = null;
    doLaterView.setOnClickListener(null);
    doLaterView = null;
  }
}
