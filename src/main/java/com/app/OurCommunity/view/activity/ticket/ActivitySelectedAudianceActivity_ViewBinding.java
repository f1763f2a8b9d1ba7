/*
 * Generated ButterKnife binder that ButterKnife.bind creates for ActivitySelectedAudianceActivity.
 * The constructor assigns title and audiance_list from the layout and wires rv_left to
 * onBackBtnClick. unbind clears both fields and the listener, and the one-argument constructor
 * searches the window's decor view.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class ActivitySelectedAudianceActivity_ViewBinding implements Unbinder {
  private ActivitySelectedAudianceActivity target;

  private View rvLeftView;

  public ActivitySelectedAudianceActivity_ViewBinding(ActivitySelectedAudianceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelectedAudianceActivity_ViewBinding(final ActivitySelectedAudianceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.audiance_list = Utils.findRequiredViewAsType(source, R.id.audiance_list, "field 'audiance_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onBackBtnClick'");
    rvLeftView = view;
    // The debouncing listener drops a second tap that comes before it re-enables itself on the
    // main thread, so a double tap calls onBackBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySelectedAudianceActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.audiance_list = null;

    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
