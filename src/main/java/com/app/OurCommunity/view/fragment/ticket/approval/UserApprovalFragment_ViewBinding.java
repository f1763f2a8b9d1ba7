/*
 * Connects a UserApprovalFragment to the views of an inflated hierarchy and later disconnects it.
 * The constructor looks each id up in source, casts it to the field's type and assigns it on the
 * fragment; for accept, reject, tv_viewprofile, option_image and rv_left it also attaches a
 * debounced listener that calls the matching fragment method and keeps that view here. unbind()
 * nulls the fragment fields and detaches those listeners, so it must follow the constructor and
 * may run once.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links UserApprovalFragment's 25 bound fields and 5 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class UserApprovalFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the second call uses this to fail instead of repeating the work.
   */
  private UserApprovalFragment target;

  /**
   * Each stored view is needed only so unbind() can remove its listener; rv_left has no fragment
   * field, so rvLeftView is its only reference.
   */
  private View tvViewprofileView;

  private View optionImageView;

  private View rvLeftView;

  private View acceptView;

  private View rejectView;

  public UserApprovalFragment_ViewBinding(final UserApprovalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks; an absent id or a view of another class
    // fails with an error quoting this description.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'setacceptClick'");
    // accept is cast to RelativeLayout, so the layout must use that class for this id.
    target.accept = Utils.castView(view, R.id.accept, "field 'accept'", RelativeLayout.class);
    acceptView = view;
    // The listener captures target, keeping the fragment reachable from the view until unbind()
    // removes the listener; rapid repeated taps are collapsed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setacceptClick();
      }
    });
    // Same pattern as accept, forwarding taps to setrejectClick.
    view = Utils.findRequiredView(source, R.id.reject, "field 'reject' and method 'setrejectClick'");
    target.reject = Utils.castView(view, R.id.reject, "field 'reject'", RelativeLayout.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrejectClick();
      }
    });
    // From here to residencetype the views are display-only: no listener, so unbind() only nulls
    // them.
    target.currentstatus = Utils.findRequiredViewAsType(source, R.id.currentstatus, "field 'currentstatus'", CustomTextView.class);
    target.statusimage = Utils.findRequiredViewAsType(source, R.id.statusimage, "field 'statusimage'", ImageView.class);
    // Cast to plain View, so any view class with this id is accepted.
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", View.class);
    target.statuslayout = Utils.findRequiredViewAsType(source, R.id.statuslayout, "field 'statuslayout'", LinearLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CustomTextView.class);
    target.phoneno = Utils.findRequiredViewAsType(source, R.id.phoneno, "field 'phoneno'", CustomTextView.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.community, "field 'community'", CustomTextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", CustomTextView.class);
    target.propertyno = Utils.findRequiredViewAsType(source, R.id.propertyno, "field 'propertyno'", CustomTextView.class);
    target.residencetype = Utils.findRequiredViewAsType(source, R.id.residencetype, "field 'residencetype'", CustomTextView.class);
    // tv_viewprofile is typed as RelativeLayout even though its id reads like text.
    view = Utils.findRequiredView(source, R.id.tv_viewprofile, "field 'tv_viewprofile' and method 'tv_viewprofileClick'");
    target.tv_viewprofile = Utils.castView(view, R.id.tv_viewprofile, "field 'tv_viewprofile'", RelativeLayout.class);
    tvViewprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_viewprofileClick();
      }
    });
    target.sentto = Utils.findRequiredViewAsType(source, R.id.sentto, "field 'sentto'", CustomTextView.class);
    target.refrence = Utils.findRequiredViewAsType(source, R.id.refrence, "field 'refrence'", CustomTextView.class);
    target.sendby = Utils.findRequiredViewAsType(source, R.id.sendby, "field 'sendby'", CustomTextView.class);
    target.s_image = Utils.findRequiredViewAsType(source, R.id.s_image, "field 's_image'", ImageView.class);
    target.userstatus = Utils.findRequiredViewAsType(source, R.id.userstatus, "field 'userstatus'", CustomTextView.class);
    target.acceptrules = Utils.findRequiredViewAsType(source, R.id.acceptrules, "field 'acceptrules'", CustomTextView.class);
    target.relative_lay = Utils.findRequiredViewAsType(source, R.id.relative_lay, "field 'relative_lay'", LinearLayout.class);
    // option_image is both a field and a click source, forwarding to option_imageClick.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'option_imageClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option_imageClick();
      }
    });
    target.action_by_user = Utils.findRequiredViewAsType(source, R.id.action_by_user, "field 'action_by_user'", LinearLayout.class);
    // Bound only for its click, which forwards to rv_leftClick.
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
    UserApprovalFragment target = this.target;
    // A second unbind() fails here rather than calling methods on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released from this point on.
    this.target = null;

    target.title = null;
    target.accept = null;
    target.reject = null;
    target.currentstatus = null;
    target.statusimage = null;
    target.view_status = null;
    target.statuslayout = null;
    target.user_img = null;
    target.name = null;
    target.email = null;
    target.phoneno = null;
    target.community = null;
    target.street = null;
    target.propertyno = null;
    target.residencetype = null;
    target.tv_viewprofile = null;
    target.sentto = null;
    target.refrence = null;
    target.sendby = null;
    target.s_image = null;
    target.userstatus = null;
    target.acceptrules = null;
    target.relative_lay = null;
    target.option_image = null;
    target.action_by_user = null;

    // Each listener is detached before its view field is nulled, dropping the fragment reference
    // the anonymous listener holds.
    tvViewprofileView.setOnClickListener(null);
    tvViewprofileView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
