/*
 * Connects HomeFeedActivity's annotated view fields and click handlers to views found under a root
 * view, and releases them in unbind. A view that is both a field and a click target is looked up
 * once, cast to the field's type, given a listener and remembered. Click-only views are just
 * looked up and remembered. Every lookup is required, so construction throws if the layout lacks
 * any id and must come after the layout is set. unbind nulls every field and detaches every
 * listener, and calling it a second time throws.
 */
package com.app.OurCommunity.view.activity.new_homeview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFeedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; that null value is what makes a second unbind throw.
   */
  private HomeFeedActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove the
   * listener from that same view.
   */
  private View view2131362658;

  private View view2131362985;

  private View view2131361917;

  private View view2131362523;

  private View view2131362857;

  private View view2131362511;

  private View view2131363335;

  private View view2131362321;

  private View view2131362640;

  private View view2131362320;

  private View view2131362540;

  /**
   * Uses the window's decor view as the root, which contains the content layout set in onCreate.
   */
  public HomeFeedActivity_ViewBinding(HomeFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFeedActivity_ViewBinding(final HomeFeedActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.option_menu, "field 'option_menu' and method 'onSkipClick'");
    target.option_menu = Utils.castView(view, R.id.option_menu, "field 'option_menu'", TextView.class);
    view2131362658 = view;
    // Each listener is debounced against rapid repeat clicks and captures target, so clicks keep
    // reaching the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_property, "field 'switch_property' and method 'switch_propertyClick'");
    target.switch_property = Utils.castView(view, R.id.switch_property, "field 'switch_property'", RelativeLayout.class);
    view2131362985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch_propertyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addition_user, "field 'addition_user' and method 'addition_userClick'");
    target.addition_user = Utils.castView(view, R.id.addition_user, "field 'addition_user'", RelativeLayout.class);
    view2131361917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addition_userClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pet, "field 'll_pet' and method 'll_petClick'");
    target.ll_pet = Utils.castView(view, R.id.ll_pet, "field 'll_pet'", RelativeLayout.class);
    view2131362523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_petClick();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.tv_user_estatename = Utils.findRequiredViewAsType(source, R.id.tv_user_estatename, "field 'tv_user_estatename'", CustomTextView.class);
    target.tv_user_mail = Utils.findRequiredViewAsType(source, R.id.tv_user_mail, "field 'tv_user_mail'", CustomTextView.class);
    target.namefirstletter = Utils.findRequiredViewAsType(source, R.id.namefirstletter, "field 'namefirstletter'", CustomTextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", LinearLayout.class);
    // The left header control is click-only and maps to onNextBtnClick, which toggles the drawer.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onNextBtnClick'");
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "method 'll_edit_profileClick'");
    view2131362511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_edit_profileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_info, "method 'vehicle_infoClick'");
    view2131363335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicle_infoClick();
      }
    });
    // help_feedbacks and help_feedback are separate ids that both reach the help screen. The
    // second gets there because help_feedback delegates to help_feedbackClick.
    view = Utils.findRequiredView(source, R.id.help_feedbacks, "method 'help_feedbackClick'");
    view2131362321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help_feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'notificationClick'");
    view2131362640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback, "method 'help_feedback'");
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'logoutClick'");
    view2131362540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFeedActivity target = this.target;
    // target is cleared on the next line, so a repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.option_menu = null;
    target.drawer_layout = null;
    target.switch_property = null;
    target.addition_user = null;
    target.ll_pet = null;
    target.tv_user_name = null;
    target.tv_user_estatename = null;
    target.tv_user_mail = null;
    target.namefirstletter = null;
    target.user_img = null;
    target.text_name = null;

    // Removing each listener drops that view's reference to the activity, which the listener holds
    // through the captured target.
    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362985.setOnClickListener(null);
    view2131362985 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131362523.setOnClickListener(null);
    view2131362523 = null;
    view2131362857.setOnClickListener(null);
    view2131362857 = null;
    view2131362511.setOnClickListener(null);
    view2131362511 = null;
    view2131363335.setOnClickListener(null);
    view2131363335 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
    view2131362640.setOnClickListener(null);
    view2131362640 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362540.setOnClickListener(null);
    view2131362540 = null;
  }
}
