/*
 * Connects ServicesProviderActivity's annotated fields to views under a root view and routes
 * clicks on the left view to callUs through a debouncing listener. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears the fields and the listener.
 */
package com.app.OurCommunity.view.activity.services;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class ServicesProviderActivity_ViewBinding implements Unbinder {
  private ServicesProviderActivity target;

  private View rvLeftView;

  public ServicesProviderActivity_ViewBinding(ServicesProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesProviderActivity_ViewBinding(final ServicesProviderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_left, "field 'rv_left' and method 'callUs'");
    target.rv_left = Utils.castView(view, R.id.rv_left, "field 'rv_left'", LinearLayout.class);
    rvLeftView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so callUs
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUs();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ServicesProviderActivity target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_left = null;
    target.title = null;

    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
