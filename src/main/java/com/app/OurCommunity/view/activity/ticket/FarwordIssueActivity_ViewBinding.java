/*
 * Generated ButterKnife binder for FarwordIssueActivity. It assigns title, etEmailAddress,
 * ev_contact and message from the layout, and routes clicks on btn_forward and rv_left to the
 * methods of the same names. unbind sets those fields to null, removes both listeners and throws
 * if it is called twice. The activity must call ButterKnife.bind after setContentView for these
 * lookups to succeed.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class FarwordIssueActivity_ViewBinding implements Unbinder {
  private FarwordIssueActivity target;

  private View btnForwardView;

  private View rvLeftView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public FarwordIssueActivity_ViewBinding(FarwordIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarwordIssueActivity_ViewBinding(final FarwordIssueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", AutoCompleteTextView.class);
    target.ev_contact = Utils.findRequiredViewAsType(source, R.id.ev_contact, "field 'ev_contact'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forward, "method 'btn_forward'");
    btnForwardView = view;
    // The debouncing listener ignores a second tap until it re-enables itself on the main thread,
    // so a quick double tap sends one forward request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_forward();
      }
    });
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
    FarwordIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etEmailAddress = null;
    target.ev_contact = null;
    target.message = null;

    // Both listeners are removed, so the views no longer reach the activity through these
    // anonymous classes.
    btnForwardView.setOnClickListener(null);
    btnForwardView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
