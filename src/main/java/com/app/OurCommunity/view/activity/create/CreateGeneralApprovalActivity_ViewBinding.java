/*
 * Wires a CreateGeneralApprovalActivity to its layout. The constructor finds each required view in
 * source, assigns it to the activity's field, and gives four views debounced listeners that call
 * the activity's handlers. It keeps those four views here so unbind() can detach the listeners.
 * With the one-argument constructor, the content must already be set, because the decor view is
 * searched.
 */
package com.app.OurCommunity.view.activity.create;

import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;

/**
 * Links CreateGeneralApprovalActivity's 8 bound fields and 4 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class CreateGeneralApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is the check against unbinding twice.
   */
  private CreateGeneralApprovalActivity target;

  /**
   * Kept only so unbind() can clear this view's listener; tv_approval and rv_left are bound for
   * clicks alone.
   */
  private View evTitleView;

  private View tvApprovalView;

  private View tvUpLoadImgView;

  private View rvLeftView;

  @UiThread
  public CreateGeneralApprovalActivity_ViewBinding(CreateGeneralApprovalActivity target) {
    // Searches the whole window, so the ids must be in the layout already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGeneralApprovalActivity_ViewBinding(final CreateGeneralApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // ev_title is a CustomTextView here, not an editor, and a tap on it calls onTitleClick.
    view = Utils.findRequiredView(source, R.id.ev_title, "field 'ev_title' and method 'onTitleClick'");
    target.ev_title = Utils.castView(view, R.id.ev_title, "field 'ev_title'", CustomTextView.class);
    evTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    // Each lookup throws if its id is missing or has the wrong type, naming the field in the
    // message.
    target.skSlider = Utils.findRequiredViewAsType(source, R.id.skSlider, "field 'skSlider'", SeekBar.class);
    target.horiImgCapturing = Utils.findRequiredViewAsType(source, R.id.horiImgCapturing, "field 'horiImgCapturing'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", CustomTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg, "field 'tvUpLoadImg' and method 'tvUpLoadImgClick'");
    target.tvUpLoadImg = Utils.castView(view, R.id.tvUpLoadImg, "field 'tvUpLoadImg'", CustomTextView.class);
    tvUpLoadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImgClick();
      }
    });
    // No field receives this view; only its click is bound, to tv_approvalClick.
    view = Utils.findRequiredView(source, R.id.tv_approval, "method 'tv_approvalClick'");
    tvApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_approvalClick();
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
  @CallSuper
  public void unbind() {
    CreateGeneralApprovalActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.title = null;
    target.ev_title = null;
    target.skSlider = null;
    target.horiImgCapturing = null;
    target.submit = null;
    target.message = null;
    target.tvUpLoadImg = null;

    // The listeners reference target, so they are detached before the views are dropped.
    evTitleView.setOnClickListener(null);
    evTitleView = null;
    tvApprovalView.setOnClickListener(null);
    tvApprovalView = null;
    tvUpLoadImgView.setOnClickListener(null);
    tvUpLoadImgView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
