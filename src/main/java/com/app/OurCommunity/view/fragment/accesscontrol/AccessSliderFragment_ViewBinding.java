/*
 * Binds AccessSliderFragment's view pager and title fields and sends rv_left clicks to
 * rv_leftClick(); unbind() clears the fields and detaches the listener, and throws if it is called
 * twice.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links AccessSliderFragment's 2 bound fields and 1 click handler to their views;
 * unbind() clears them again and may run only once.
 */
public class AccessSliderFragment_ViewBinding implements Unbinder {
  private AccessSliderFragment target;

  /**
   * rv_left has only a handler, so this kept reference is what unbind() uses to remove its
   * listener.
   */
  private View rvLeftView;

  public AccessSliderFragment_ViewBinding(final AccessSliderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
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
    AccessSliderFragment target = this.target;
    // target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.title = null;

    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
