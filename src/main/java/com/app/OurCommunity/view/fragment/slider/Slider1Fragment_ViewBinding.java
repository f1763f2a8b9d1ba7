package com.app.OurCommunity.view.fragment.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

/**
 * Connects the next and text3 clicks to the fragment. findRequiredView throws if either id is
 * missing from the inflated layout.
 */
public class Slider1Fragment_ViewBinding implements Unbinder {
  private Slider1Fragment target;

  private View view7f0a0342;

  private View view7f0a04c5;

  public Slider1Fragment_ViewBinding(final Slider1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextBtnClick'");
    view7f0a0342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "method 'onSkipBtnClick'");
    view7f0a04c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind may run only once, and a second call throws. Clearing the listeners stops the views
    // from keeping the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0342.setOnClickListener(null);
    view7f0a0342 = null;
    view7f0a04c5.setOnClickListener(null);
    view7f0a04c5 = null;
  }
}
