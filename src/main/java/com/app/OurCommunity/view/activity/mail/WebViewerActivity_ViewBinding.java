/*
 * Connects WebViewerActivity's annotated fields and click handlers to views found under a root
 * view, and undoes that in unbind. The constructor looks up option_image, title and rv_left, and
 * throws if any is missing. It routes clicks to onOptionImageClick and onBackBtnClick through
 * debouncing listeners that drop rapid repeat clicks.
 */
package com.app.OurCommunity.view.activity.mail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class WebViewerActivity_ViewBinding implements Unbinder {
  private WebViewerActivity target;

  private View optionImageView;

  private View rvLeftView;

  @UiThread
  public WebViewerActivity_ViewBinding(WebViewerActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewerActivity_ViewBinding(final WebViewerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.option_image, "field 'optionImage' and method 'onOptionImageClick'");
    target.optionImage = Utils.castView(view, R.id.option_image, "field 'optionImage'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionImageClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onBackBtnClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewerActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionImage = null;
    target.title = null;

    // Removes the listeners so the views no longer call into the activity.
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
