/*
 * Connects the slide's Next and Skip views to the fragment's click handlers and later disconnects
 * them. The constructor finds both views by id in the inflated layout, failing with a message
 * naming the handler if either id is absent. It then attaches debouncing listeners, which drop
 * repeated clicks that arrive in quick succession. unbind detaches both listeners and releases the
 * fragment.
 */
package com.app.OurCommunity.view.fragment.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class Slider1Fragment_ViewBinding implements Unbinder {
  private Slider1Fragment target;

  private View nextView;

  private View text3View;

  public Slider1Fragment_ViewBinding(final Slider1Fragment target, View source) {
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
    // A null target marks an earlier unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
    text3View.setOnClickListener(null);
    text3View = null;
  }
}
