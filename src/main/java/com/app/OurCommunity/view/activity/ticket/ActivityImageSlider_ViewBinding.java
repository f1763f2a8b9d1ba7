/*
 * Connects ActivityImageSlider's annotated fields for the pager, the title and the option icon to
 * views under a root view. It also routes option icon clicks to onOptionImageClick and left view
 * clicks to rv_leftClick, both through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and detaches both listeners.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class ActivityImageSlider_ViewBinding implements Unbinder {
  private ActivityImageSlider target;

  private View optionImageView;

  private View rvLeftView;

  public ActivityImageSlider_ViewBinding(ActivityImageSlider target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityImageSlider_ViewBinding(final ActivityImageSlider target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'topTitle'", TextView.class);
    // The same lookup provides both the optionImage field and the click target, so one view
    // reference serves both.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'optionImage' and method 'onOptionImageClick'");
    target.optionImage = Utils.castView(view, R.id.option_image, "field 'optionImage'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionImageClick();
      }
    });
    // The left view is only a click target; no activity field receives it, and it is kept here
    // only so unbind can detach its listener.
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
    ActivityImageSlider target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.topTitle = null;
    target.optionImage = null;

    // Listeners are removed from the kept view references, because the activity's optionImage
    // field has just been cleared.
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
