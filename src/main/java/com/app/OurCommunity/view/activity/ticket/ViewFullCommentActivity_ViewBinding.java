/*
 * Wires a ViewFullCommentActivity's widgets and click handlers to views found under a source view,
 * and later releases them. The constructor looks up each required id, casts it to the field's type
 * and stores it on the target, and for four views attaches a debounced listener that calls a
 * handler method on the target. It keeps those four views itself so that unbind can detach their
 * listeners. Unbind may run only once per binding.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class ViewFullCommentActivity_ViewBinding implements Unbinder {
  private ViewFullCommentActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The other three View fields serve
   * the same purpose.
   */
  private View sendView;

  private View addView;

  private View closeView;

  private View leftView;

  public ViewFullCommentActivity_ViewBinding(ViewFullCommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public ViewFullCommentActivity_ViewBinding(final ViewFullCommentActivity target, View source) {
    this.target = target;

    View view;
    target.commentslist = Utils.findRequiredViewAsType(source, R.id.commentslist, "field 'commentslist'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.sendcomment = Utils.findRequiredViewAsType(source, R.id.sendcomment, "field 'sendcomment'", RelativeLayout.class);
    // Throws if the id is absent under source, naming the field and method in the message. The
    // send view is stored both as a typed field on the target and as a plain View here.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'sendClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", CustomTextView.class);
    sendView = view;
    // The debounced listener drops a rapid second tap, so a double tap calls sendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'addClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.rl_commentImageView = Utils.findRequiredViewAsType(source, R.id.rl_commentImageView, "field 'rl_commentImageView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'closeClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    target.iv_commentImage = Utils.findRequiredViewAsType(source, R.id.iv_commentImage, "field 'iv_commentImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // rv_left is bound only for its click handler and gets no field on the target.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewFullCommentActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentslist = null;
    target.title = null;
    target.sendcomment = null;
    target.send = null;
    target.edt_message = null;
    target.iv_add = null;
    target.rl_commentImageView = null;
    target.iv_close = null;
    target.iv_commentImage = null;
    target.progressBar = null;

    // Removing the listeners lets the views stop holding the anonymous classes, which capture the
    // activity.
    sendView.setOnClickListener(null);
    sendView = null;
    addView.setOnClickListener(null);
    addView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
