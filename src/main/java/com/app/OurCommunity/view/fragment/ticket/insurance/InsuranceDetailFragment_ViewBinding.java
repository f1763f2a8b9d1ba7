/*
 * Binds the claim detail screen's views to InsuranceDetailFragment when it is constructed with the
 * inflated root view, and reverses that in unbind(). The constructor walks the layout once: it
 * fills the fragment's view fields and gives each clickable view a debouncing listener that calls
 * one fragment method. Views that carry a listener are also kept in this binder, which lets
 * unbind() strip their listeners even for back_btn and comment_layout, which have no fragment
 * field. Construct it only after the layout is inflated, and call unbind() exactly once when the
 * views are discarded.
 */
package com.app.OurCommunity.view.fragment.ticket.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Links InsuranceDetailFragment's 25 bound fields and 7 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class InsuranceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind() nulls it, and a null value means the bindings are
   * already gone.
   */
  private InsuranceDetailFragment target;

  /**
   * One field per clickable view, used by unbind() to detach the listeners; only six of the
   * clickable views also have a field on the fragment.
   */
  private View backBtnView;

  private View tvViewprofileView;

  private View markAsImptView;

  private View rejectView;

  private View optionImageView;

  private View tvApproveView;

  private View commentLayoutView;

  public InsuranceDetailFragment_ViewBinding(final InsuranceDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing under source or the
    // view has the wrong type, so layout changes fail here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", CustomTextView.class);
    // option_image is both a field and a click target: it is looked up once, cast for the field,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'notifycountClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    // The debouncing listener drops extra taps until the current click has been dispatched, so one
    // quick double tap calls notifyclickcountClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifycountClick();
      }
    });
    target.refrence = Utils.findRequiredViewAsType(source, R.id.refrence, "field 'refrence'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", CustomTextView.class);
    // commentslist is only bound here; its adapter and layout manager are left to the fragment.
    target.commentslist = Utils.findRequiredViewAsType(source, R.id.commentslist, "field 'commentslist'", RecyclerView.class);
    target.currentstatus = Utils.findRequiredViewAsType(source, R.id.currentstatus, "field 'currentstatus'", CustomTextView.class);
    target.statuslayout = Utils.findRequiredViewAsType(source, R.id.statuslayout, "field 'statuslayout'", LinearLayout.class);
    target.detail_layout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
    target.statusimage = Utils.findRequiredViewAsType(source, R.id.statusimage, "field 'statusimage'", ImageView.class);
    target.sendby = Utils.findRequiredViewAsType(source, R.id.sendby, "field 'sendby'", CustomTextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.sendcomment = Utils.findRequiredViewAsType(source, R.id.sendcomment, "field 'sendcomment'", RelativeLayout.class);
    // reject, tv_approve, tv_viewprofile and mark_as_impt are RelativeLayouts used as buttons;
    // each one keeps a field so the fragment can change it.
    view = Utils.findRequiredView(source, R.id.reject, "field 'reject' and method 'rejectClick'");
    target.reject = Utils.castView(view, R.id.reject, "field 'reject'", RelativeLayout.class);
    rejectView = view;
    // Tapping reject calls rejectClick on the fragment captured by the constructor, not on
    // this.target, so the call still goes through after unbind() until the listener has been
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tv_approve' and method 'tv_approveClick'");
    target.tv_approve = Utils.castView(view, R.id.tv_approve, "field 'tv_approve'", RelativeLayout.class);
    tvApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_approveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewprofile, "field 'tv_viewprofile' and method 'tv_viewprofileClick'");
    target.tv_viewprofile = Utils.castView(view, R.id.tv_viewprofile, "field 'tv_viewprofile'", RelativeLayout.class);
    tvViewprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_viewprofileClick();
      }
    });
    target.action_by_user = Utils.findRequiredViewAsType(source, R.id.action_by_user, "field 'action_by_user'", LinearLayout.class);
    target.userstatus = Utils.findRequiredViewAsType(source, R.id.userstatus, "field 'userstatus'", CustomTextView.class);
    target.s_image = Utils.findRequiredViewAsType(source, R.id.s_image, "field 's_image'", ImageView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", CustomTextView.class);
    target.layout_buttons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layout_buttons'", LinearLayout.class);
    // Typed as plain View, so any widget with id view_status passes the type check.
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", View.class);
    view = Utils.findRequiredView(source, R.id.mark_as_impt, "field 'mark_as_impt' and method 'mark_as_imptClick'");
    target.mark_as_impt = Utils.castView(view, R.id.mark_as_impt, "field 'mark_as_impt'", RelativeLayout.class);
    markAsImptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mark_as_imptClick();
      }
    });
    // back_btn and comment_layout are bound only for clicks; the fragment gets no reference to
    // either view.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'comment_layoutClick'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment_layoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceDetailFragment target = this.target;
    // Guards against a second unbind(), because the target field doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure further down still leaves the binder
    // marked as unbound.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree after the views
    // are destroyed.
    target.title = null;
    target.priority = null;
    target.option_image = null;
    target.refrence = null;
    target.description = null;
    target.datetime = null;
    target.commentslist = null;
    target.currentstatus = null;
    target.statuslayout = null;
    target.detail_layout = null;
    target.statusimage = null;
    target.sendby = null;
    target.pager = null;
    target.tabDots = null;
    target.sendcomment = null;
    target.reject = null;
    target.tv_approve = null;
    target.tv_viewprofile = null;
    target.action_by_user = null;
    target.userstatus = null;
    target.s_image = null;
    target.types = null;
    target.layout_buttons = null;
    target.view_status = null;
    target.mark_as_impt = null;

    // Listeners are detached before each reference is dropped, so the views stop holding listeners
    // that capture the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvViewprofileView.setOnClickListener(null);
    tvViewprofileView = null;
    markAsImptView.setOnClickListener(null);
    markAsImptView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    tvApproveView.setOnClickListener(null);
    tvApproveView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
  }
}
