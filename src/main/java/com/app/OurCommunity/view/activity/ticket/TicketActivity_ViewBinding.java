/*
 * Connects TicketActivity's views to its fields and click methods, and later undoes that. The
 * constructor looks up each view by id in the source view and assigns it to the activity's field.
 * For each clickable view it registers a listener that forwards the click to the matching activity
 * method, and keeps the view in a field of this object. unbind() needs those kept views to detach
 * the listeners, and needs target to still be non-null, which is how it rejects a second call. The
 * constructor must run before the activity reads any bound field.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links TicketActivity's 20 bound fields and 14 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class TicketActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind(), which treats null as
   * already cleared.
   */
  private TicketActivity target;

  /**
   * Kept only so unbind() can remove the listener set on option_image; the other View fields below
   * serve the same purpose for their ids.
   */
  private View optionImageView;

  /**
   * leftClick has a handler but no activity field, so this reference is the only one through which
   * its listener can be removed.
   */
  private View leftClickView;

  private View notyfyoptionView;

  private View reportoptionView;

  private View approvaloptionView;

  private View votingOptionView;

  private View insuranceOptionView;

  private View securityoptionView;

  private View rvLeftClickView;

  private View votingItemsView;

  private View llApprovalView;

  private View layoutInsuranceView;

  private View layoutReportView;

  private View layoutSecurityView;

  /**
   * Uses the window's decor view as the search root, so every id bound below must be somewhere in
   * the activity's content.
   */
  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws when the id is absent from source or the view has a different
   * type; the quoted description names the field or method in that error.
   */
  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, keep it
    // and attach its listener.
    View view;
    // The title and the six count views are bound as fields only, cast to CustomTextView, with no
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.notifycount = Utils.findRequiredViewAsType(source, R.id.notifycount, "field 'notifycount'", CustomTextView.class);
    target.reportcount = Utils.findRequiredViewAsType(source, R.id.reportcount, "field 'reportcount'", CustomTextView.class);
    target.approval_count = Utils.findRequiredViewAsType(source, R.id.approval_count, "field 'approval_count'", CustomTextView.class);
    target.votingcount = Utils.findRequiredViewAsType(source, R.id.votingcount, "field 'votingcount'", CustomTextView.class);
    target.insurance_count = Utils.findRequiredViewAsType(source, R.id.insurance_count, "field 'insurance_count'", CustomTextView.class);
    target.securitycount = Utils.findRequiredViewAsType(source, R.id.securitycount, "field 'securitycount'", CustomTextView.class);
    // Looked up once as a plain View and then cast for the field, so a single lookup serves both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.notyfyoption, "field 'notyfyoption' and method 'notifycountClick'");
    target.notyfyoption = Utils.castView(view, R.id.notyfyoption, "field 'notyfyoption'", ImageView.class);
    notyfyoptionView = view;
    // The debouncing listener ignores a repeated tap that arrives before the main thread has
    // handled the first, so a fast double tap calls notifycountClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifycountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportoption, "field 'reportoption' and method 'reportoptionClick'");
    target.reportoption = Utils.castView(view, R.id.reportoption, "field 'reportoption'", ImageView.class);
    reportoptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportoptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.approvaloption, "field 'approvaloption' and method 'approvaloptionClick'");
    target.approvaloption = Utils.castView(view, R.id.approvaloption, "field 'approvaloption'", ImageView.class);
    approvaloptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.approvaloptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.voting_option, "field 'voting_option' and method 'voting_optionClick'");
    target.voting_option = Utils.castView(view, R.id.voting_option, "field 'voting_option'", ImageView.class);
    votingOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voting_optionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.insurance_option, "field 'insurance_option' and method 'insurance_optionClick'");
    target.insurance_option = Utils.castView(view, R.id.insurance_option, "field 'insurance_option'", ImageView.class);
    insuranceOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insurance_optionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.securityoption, "field 'securityoption' and method 'securityoptionClick'");
    target.securityoption = Utils.castView(view, R.id.securityoption, "field 'securityoption'", ImageView.class);
    securityoptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityoptionClick();
      }
    });
    // The six cards are bound as fields only; no listener is attached to them here.
    target.cardNewsNotification = Utils.findRequiredViewAsType(source, R.id.cardNewsNotification, "field 'cardNewsNotification'", CardView.class);
    target.cardIssuesReported = Utils.findRequiredViewAsType(source, R.id.cardIssuesReported, "field 'cardIssuesReported'", CardView.class);
    target.cardApprovals = Utils.findRequiredViewAsType(source, R.id.cardApprovals, "field 'cardApprovals'", CardView.class);
    target.cardVotingItems = Utils.findRequiredViewAsType(source, R.id.cardVotingItems, "field 'cardVotingItems'", CardView.class);
    target.cardInsuranceClaim = Utils.findRequiredViewAsType(source, R.id.cardInsuranceClaim, "field 'cardInsuranceClaim'", CardView.class);
    target.cardSecurity = Utils.findRequiredViewAsType(source, R.id.cardSecurity, "field 'cardSecurity'", CardView.class);
    // Both the option_image field and the Click() handler are tied to this one view.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'Click'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
    // From here on, views are bound for clicks only: the activity holds no field for them, and
    // these kept references are the only ones used to detach the listeners.
    view = Utils.findRequiredView(source, R.id.leftClick, "method 'leftClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    // rv_leftClick and leftClick are separate ids with separate handlers, so each needs its own
    // lookup and listener.
    view = Utils.findRequiredView(source, R.id.rv_leftClick, "method 'rv_leftClick'");
    rvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.voting_items, "method 'voting_itemsClick'");
    votingItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voting_itemsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approval, "method 'll_approvalClick'");
    llApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_approvalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_insurance, "method 'layout_insuranceClick'");
    layoutInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_insuranceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_report, "method 'layout_reportClick'");
    layoutReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_reportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_security, "method 'layout_securityClick'");
    layoutSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_securityClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a second call
    // fails the check and throws instead of touching views that are already cleared.
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, and it must not read them until it is bound
    // again.
    target.title = null;
    target.notifycount = null;
    target.reportcount = null;
    target.approval_count = null;
    target.votingcount = null;
    target.insurance_count = null;
    target.securitycount = null;
    target.notyfyoption = null;
    target.reportoption = null;
    target.approvaloption = null;
    target.voting_option = null;
    target.insurance_option = null;
    target.securityoption = null;
    target.cardNewsNotification = null;
    target.cardIssuesReported = null;
    target.cardApprovals = null;
    target.cardVotingItems = null;
    target.cardInsuranceClaim = null;
    target.cardSecurity = null;
    target.option_image = null;

    // Removing each listener drops the anonymous listeners, which hold target, so the views no
    // longer keep the activity reachable.
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    notyfyoptionView.setOnClickListener(null);
    notyfyoptionView = null;
    reportoptionView.setOnClickListener(null);
    reportoptionView = null;
    approvaloptionView.setOnClickListener(null);
    approvaloptionView = null;
    votingOptionView.setOnClickListener(null);
    votingOptionView = null;
    insuranceOptionView.setOnClickListener(null);
    insuranceOptionView = null;
    securityoptionView.setOnClickListener(null);
    securityoptionView = null;
    rvLeftClickView.setOnClickListener(null);
    rvLeftClickView = null;
    votingItemsView.setOnClickListener(null);
    votingItemsView = null;
    llApprovalView.setOnClickListener(null);
    llApprovalView = null;
    layoutInsuranceView.setOnClickListener(null);
    layoutInsuranceView = null;
    layoutReportView.setOnClickListener(null);
    layoutReportView = null;
    layoutSecurityView.setOnClickListener(null);
    layoutSecurityView = null;
  }
}
