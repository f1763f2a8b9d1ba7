/*
 * Binds ActivityForceLogout's tv_logout. It finds the view in the window or the given root and
 * casts it to RelativeLayout, failing if the view is missing or of another type. It stores the
 * view in the activity's field and sends its debounced clicks to creation_centreClick. unbind
 * clears both the field and the listener and throws if called twice.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class ActivityForceLogout_ViewBinding implements Unbinder {
  private ActivityForceLogout target;

  private View tvLogoutView;

  public ActivityForceLogout_ViewBinding(ActivityForceLogout target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityForceLogout_ViewBinding(final ActivityForceLogout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'creation_centreClick'");
    // The same view is both the field that gets animated and the source of the click.
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", RelativeLayout.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creation_centreClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the activity's field can still be nulled after the binding's
    // own reference is cleared.
    ActivityForceLogout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logout = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
