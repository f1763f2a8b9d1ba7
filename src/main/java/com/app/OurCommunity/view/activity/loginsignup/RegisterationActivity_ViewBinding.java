/*
 * Binds RegisterationActivity's title text, toolbar container and left button from the window or
 * the given root. Each lookup fails if the view is missing, and the title also fails if it is not
 * a CustomTextView. Left-button clicks are debounced and passed to rv_leftClick. unbind nulls both
 * fields, detaches the listener and throws on a second call.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class RegisterationActivity_ViewBinding implements Unbinder {
  private RegisterationActivity target;

  private View rvLeftView;

  public RegisterationActivity_ViewBinding(RegisterationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterationActivity_ViewBinding(final RegisterationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.actionbar_layout_new = Utils.findRequiredView(source, R.id.actionbar_layout_new, "field 'actionbar_layout_new'");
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
    // The local copy lets the activity's fields be cleared after the binding drops its reference.
    RegisterationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.actionbar_layout_new = null;

    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
