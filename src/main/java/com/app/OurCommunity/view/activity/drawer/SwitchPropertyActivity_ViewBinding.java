/*
 * Connects SwitchPropertyActivity to its layout. The constructor looks up title and
 * iv_switch_property into the activity's fields and wires rv_left to tv_vehicleClick and tv_user
 * to tv_userClick. It uses debouncing listeners, which ignore rapid repeat taps. unbind clears
 * both fields and both listeners and can be called only once.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class SwitchPropertyActivity_ViewBinding implements Unbinder {
  private SwitchPropertyActivity target;

  /**
   * Holds the rv_left view so unbind can remove its click listener.
   */
  private View view2131362857;

  /**
   * Holds the tv_user view for the same reason, detaching its listener in unbind.
   */
  private View view2131363248;

  @UiThread
  public SwitchPropertyActivity_ViewBinding(SwitchPropertyActivity target) {
    // Binds against the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPropertyActivity_ViewBinding(final SwitchPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.iv_switch_property = Utils.findRequiredViewAsType(source, R.id.iv_switch_property, "field 'iv_switch_property'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'tv_vehicleClick'");
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vehicleClick();
      }
    });
    // A missing tv_user view makes findRequiredView fail here, naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'tv_userClick'");
    view2131363248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_userClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchPropertyActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_switch_property = null;

    view2131362857.setOnClickListener(null);
    view2131362857 = null;
    view2131363248.setOnClickListener(null);
    view2131363248 = null;
  }
}
