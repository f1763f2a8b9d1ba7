/*
 * Wires ButterKnife bindings for ReportDetailFragment. The constructor looks up each required view
 * in the given root, stores it on the fragment, and attaches debounced click listeners that call
 * the fragment's handler methods. Each view that receives clicks is also kept in a private field
 * so unbind() can detach its listener later. The constructor must run after the root view is
 * inflated, and unbind() is called once when that view is torn down. The target field also records
 * whether the bindings are still live.
 */
package com.app.OurCommunity.view.fragment.ticket.report;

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
 * Links ReportDetailFragment's 28 bound fields and 8 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class ReportDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind(), which uses null
   * to detect a second call.
   */
  private ReportDetailFragment target;

  /**
   * This field and the seven below it hold each clicked view, so unbind() can remove its listener
   * without asking the fragment.
   */
  private View rvLeftView;

  private View commentLayoutView;

  private View markasreadView;

  private View markAsImptsView;

  private View markAsResolvedView;

  private View btnForwardView;

  private View tvViewprofileView;

  private View notifycountView;

  /**
   * Every lookup here is required. If the source layout lacks any of these ids, ButterKnife throws
   * an IllegalStateException whose message names the field or method from the description string,
   * so the layout and the fragment's fields must stay in step.
   */
  public ReportDetailFragment_ViewBinding(final ReportDetailFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.option_image = Utils.findRequiredViewAsType(source, R.id.option_image, "field 'option_image'", ImageView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", CustomTextView.class);
    target.refrence = Utils.findRequiredViewAsType(source, R.id.refrence, "field 'refrence'", CustomTextView.class);
    target.sendby = Utils.findRequiredViewAsType(source, R.id.sendby, "field 'sendby'", CustomTextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", CustomTextView.class);
    target.statusimage = Utils.findRequiredViewAsType(source, R.id.statusimage, "field 'statusimage'", ImageView.class);
    target.userstatus = Utils.findRequiredViewAsType(source, R.id.userstatus, "field 'userstatus'", CustomTextView.class);
    target.currentstatus = Utils.findRequiredViewAsType(source, R.id.currentstatus, "field 'currentstatus'", CustomTextView.class);
    target.statuslayout = Utils.findRequiredViewAsType(source, R.id.statuslayout, "field 'statuslayout'", LinearLayout.class);
    target.commentslist = Utils.findRequiredViewAsType(source, R.id.commentslist, "field 'commentslist'", RecyclerView.class);
    target.detail_layout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same instance. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'btn_forward' and method 'btn_forwardClick'");
    target.btn_forward = Utils.castView(view, R.id.btn_forward, "field 'btn_forward'", RelativeLayout.class);
    btnForwardView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling the handler; the
    // other click bindings below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_forwardClick();
      }
    });
    // view_status is bound as a plain View, so a view of any type with that id satisfies the cast.
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", View.class);
    target.sendcomment = Utils.findRequiredViewAsType(source, R.id.sendcomment, "field 'sendcomment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mark_as_Resolved, "field 'mark_as_Resolved' and method 'mark_as_ResolvedClick'");
    target.mark_as_Resolved = Utils.castView(view, R.id.mark_as_Resolved, "field 'mark_as_Resolved'", RelativeLayout.class);
    markAsResolvedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mark_as_ResolvedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_as_impts, "field 'mark_as_impts' and method 'mark_as_imptsClick'");
    target.mark_as_impts = Utils.castView(view, R.id.mark_as_impts, "field 'mark_as_impts'", RelativeLayout.class);
    markAsImptsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mark_as_imptsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.markasread, "field 'markasread' and method 'markasreadClick'");
    target.markasread = Utils.castView(view, R.id.markasread, "field 'markasread'", RelativeLayout.class);
    markasreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markasreadClick();
      }
    });
    target.button_layouts = Utils.findRequiredViewAsType(source, R.id.button_layouts, "field 'button_layouts'", LinearLayout.class);
    target.s_image = Utils.findRequiredViewAsType(source, R.id.s_image, "field 's_image'", ImageView.class);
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
    target.mapImageLay = Utils.findRequiredViewAsType(source, R.id.mapImageLay, "field 'mapImageLay'", LinearLayout.class);
    // rv_left, comment_layout and notifycount have click handlers but no field on the fragment, so
    // each view is held only in this class for unbind().
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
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
    view = Utils.findRequiredView(source, R.id.notifycount, "method 'notifycountClick'");
    notifycountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifycountClick();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied and then cleared before anything else, so a second unbind() fails fast
    // with the exception below instead of working on fields that are already cleared.
    ReportDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment outlive its view without holding on to the
    // destroyed view hierarchy.
    target.title = null;
    target.option_image = null;
    target.datetime = null;
    target.refrence = null;
    target.sendby = null;
    target.types = null;
    target.description = null;
    target.pager = null;
    target.tabDots = null;
    target.location = null;
    target.priority = null;
    target.statusimage = null;
    target.userstatus = null;
    target.currentstatus = null;
    target.statuslayout = null;
    target.commentslist = null;
    target.detail_layout = null;
    target.btn_forward = null;
    target.view_status = null;
    target.sendcomment = null;
    target.mark_as_Resolved = null;
    target.mark_as_impts = null;
    target.markasread = null;
    target.button_layouts = null;
    target.s_image = null;
    target.tv_viewprofile = null;
    target.action_by_user = null;
    target.mapImageLay = null;

    // Each anonymous listener captures target, so listeners are detached before their holders are
    // nulled; otherwise a view kept elsewhere would still route clicks to the fragment and keep it
    // reachable.
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    markasreadView.setOnClickListener(null);
    markasreadView = null;
    markAsImptsView.setOnClickListener(null);
    markAsImptsView = null;
    markAsResolvedView.setOnClickListener(null);
    markAsResolvedView = null;
    btnForwardView.setOnClickListener(null);
    btnForwardView = null;
    tvViewprofileView.setOnClickListener(null);
    tvViewprofileView = null;
    notifycountView.setOnClickListener(null);
    notifycountView = null;
  }
}
