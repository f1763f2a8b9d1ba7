/*
 * Attaches a debouncing click listener to the tv_next view that calls rv_leftClick on the content
 * page, and removes it again on unbind.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class AccessSliderContentFragment_ViewBinding implements Unbinder {
  private AccessSliderContentFragment target;

  private View tvNextView;

  public AccessSliderContentFragment_ViewBinding(final AccessSliderContentFragment target,
      View source) {
    this.target = target;

    View view;
    // The layout must contain tv_next, or binding throws with a description naming rv_leftClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'rv_leftClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException, then the listener is
    // detached and the view reference dropped.
    AccessSliderContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
