/*
 * Butter Knife binder for HomeActivity. The constructor resolves the drawer and its header views
 * into the activity's fields and attaches debounced clicks for the drawer rows; unbind() nulls the
 * fields and detaches every listener. Three views, switch_property, ll_pet and addition_user, are
 * both fields and click targets. The other eight clickable views are held only in this binder's
 * View fields, which unbind() needs in order to clear them. The constructor must run after the
 * content view is set, and unbind() after the constructor.
 */
package com.app.OurCommunity.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links HomeActivity's 10 bound fields and 11 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), whose null check depends on it.
   */
  private HomeActivity target;

  private View llLogoutView;

  private View backView;

  private View llEditProfileView;

  private View vehicleInfoView;

  private View llPetView;

  private View additionUserView;

  private View helpFeedbackView;

  private View notificationView;

  private View switchPropertyView;

  /**
   * Holds the view with id R.id.text, whose click calls help_feedback(). That is a different
   * method from help_feedbackClick(), which is bound to the help_feedback view.
   */
  private View textView;

  private View whiteInfoView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window, drawer
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first. If drawer_layout is missing or is not a DrawerLayout, IllegalStateException
    // is thrown before any listener is attached.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // One lookup feeds both the field and the click handler. The description names both, so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.switch_property, "field 'switch_property' and method 'switch_propertyClick'");
    target.switch_property = Utils.castView(view, R.id.switch_property, "field 'switch_property'", RelativeLayout.class);
    switchPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch_propertyClick();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.tv_user_estatename = Utils.findRequiredViewAsType(source, R.id.tv_user_estatename, "field 'tv_user_estatename'", CustomTextView.class);
    target.tv_user_mail = Utils.findRequiredViewAsType(source, R.id.tv_user_mail, "field 'tv_user_mail'", CustomTextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", LinearLayout.class);
    target.namefirstletter = Utils.findRequiredViewAsType(source, R.id.namefirstletter, "field 'namefirstletter'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pet, "field 'll_pet' and method 'll_petClick'");
    target.ll_pet = Utils.castView(view, R.id.ll_pet, "field 'll_pet'", RelativeLayout.class);
    llPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_petClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addition_user, "field 'addition_user' and method 'addition_userClick'");
    target.addition_user = Utils.castView(view, R.id.addition_user, "field 'addition_user'", RelativeLayout.class);
    additionUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addition_userClick();
      }
    });
    // From ll_logout onward the views are click targets only, and their binder fields are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'logoutClick'");
    llLogoutView = view;
    // Debounced: a second tap arriving before the first tap's posted re-enable has run is dropped,
    // so a double tap calls logoutClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    // Taps on the view with id R.id.back call onNextBtnClick().
    view = Utils.findRequiredView(source, R.id.back, "method 'onNextBtnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "method 'll_edit_profileClick'");
    llEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_edit_profileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_info, "method 'vehicle_infoClick'");
    vehicleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicle_infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback, "method 'help_feedbackClick'");
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help_feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'notificationClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    // Taps on the view with id R.id.text call help_feedback(), not help_feedbackClick().
    view = Utils.findRequiredView(source, R.id.text, "method 'help_feedback'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.white_info, "method 'white_infoClick'");
    whiteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten activity fields are nulled here. The eleven clickable views, including the
    // three that also have activity fields, are held by the binder and cleared below.
    target.drawer_layout = null;
    target.switch_property = null;
    target.tv_user_name = null;
    target.tv_user_estatename = null;
    target.tv_user_mail = null;
    target.user_img = null;
    target.text_name = null;
    target.namefirstletter = null;
    target.ll_pet = null;
    target.addition_user = null;

    // Every removed listener had captured target, so removing them breaks each view's reference to
    // the activity. Nulling the binder's View fields then drops its own references.
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    llEditProfileView.setOnClickListener(null);
    llEditProfileView = null;
    vehicleInfoView.setOnClickListener(null);
    vehicleInfoView = null;
    llPetView.setOnClickListener(null);
    llPetView = null;
    additionUserView.setOnClickListener(null);
    additionUserView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    switchPropertyView.setOnClickListener(null);
    switchPropertyView = null;
    textView.setOnClickListener(null);
    textView = null;
    whiteInfoView.setOnClickListener(null);
    whiteInfoView = null;
  }
}
