/*
 * Binds Slider4Fragment's Next and Skip views to its handlers, so a tap on next can start the tour
 * update and a tap on text3 can leave the slides. Views are found by id in the inflated layout,
 * and either one being absent fails at construction. The debouncing listeners drop taps in quick
 * succession. unbind reverses all of this once.
 */
package com.app.OurCommunity.view.fragment.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class Slider4Fragment_ViewBinding implements Unbinder {
  private Slider4Fragment target;

  private View nextView;

  private View text3View;

  public Slider4Fragment_ViewBinding(final Slider4Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextBtnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "method 'onSkipBtnClick'");
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null target left by a previous unbind makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
    text3View.setOnClickListener(null);
    text3View = null;
  }
}
