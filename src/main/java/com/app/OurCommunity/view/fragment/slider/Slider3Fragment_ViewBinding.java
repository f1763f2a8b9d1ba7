/*
 * Attaches Slider3Fragment's Next and Skip click handlers to the views with ids next and text3 in
 * the inflated layout. Each lookup fails immediately if its view is missing. The debouncing
 * listeners ignore clicks that follow too soon after another. unbind removes both listeners and
 * nulls the fields, so the views no longer call into the fragment.
 */
package com.app.OurCommunity.view.fragment.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class Slider3Fragment_ViewBinding implements Unbinder {
  private Slider3Fragment target;

  private View nextView;

  private View text3View;

  public Slider3Fragment_ViewBinding(final Slider3Fragment target, View source) {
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
    // Unbinding twice is an error: the first call nulls the target, and that is what the check
    // detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
    text3View.setOnClickListener(null);
    text3View = null;
  }
}
