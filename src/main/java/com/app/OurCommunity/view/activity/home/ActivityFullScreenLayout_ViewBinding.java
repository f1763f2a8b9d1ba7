/*
 * Binds ActivityFullScreenLayout's image and progress bar fields to the inflated layout and sends
 * taps on iv_close to onCloseClick. It keeps that view so unbind can detach the listener. unbind
 * nulls the fields and works only once.
 */
package com.app.OurCommunity.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class ActivityFullScreenLayout_ViewBinding implements Unbinder {
  private ActivityFullScreenLayout target;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public ActivityFullScreenLayout_ViewBinding(ActivityFullScreenLayout target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFullScreenLayout_ViewBinding(final ActivityFullScreenLayout target, View source) {
    this.target = target;

    target.iv_full = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'iv_full'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFullScreenLayout target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_full = null;
    target.progressBar = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
