package com.app.OurCommunity.view.fragment.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

/**
 * Connects next and text3 to the fragment's handlers. A missing id in the layout makes
 * findRequiredView throw.
 */
public class Slider3Fragment_ViewBinding implements Unbinder {
  private Slider3Fragment target;

  private View view7f0a0342;

  private View view7f0a04c5;

  public Slider3Fragment_ViewBinding(final Slider3Fragment target, View source) {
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
    // A second unbind throws. Nulling the listeners drops their captured reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0342.setOnClickListener(null);
    view7f0a0342 = null;
    view7f0a04c5.setOnClickListener(null);
    view7f0a04c5 = null;
  }
}
