/*
 * Binds EmergencyNoActivity's title and contact list fields to the inflated layout and sends taps
 * on rv_left to rv_leftClick. It keeps that view so unbind can remove its listener. unbind clears
 * all of this and works only once.
 */
package com.app.OurCommunity.view.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class EmergencyNoActivity_ViewBinding implements Unbinder {
  private EmergencyNoActivity target;

  private View rvLeftView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public EmergencyNoActivity_ViewBinding(EmergencyNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyNoActivity_ViewBinding(final EmergencyNoActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.emergencyno_list = Utils.findRequiredViewAsType(source, R.id.emergencyno_list, "field 'emergencyno_list'", RecyclerView.class);
    View view;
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
    EmergencyNoActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.emergencyno_list = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
