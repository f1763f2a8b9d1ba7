/*
 * Butter Knife binder for EditProfileActivity. It resolves the profile form's views under a root
 * view into the activity's fields and wires seven debounced clicks to its methods; unbind() undoes
 * both. user_img, ib_update_image and et_country_code are both fields and click targets.
 * next_save, change_image, resend and rv_left are bound only as clicks, so the binder's own View
 * fields are the sole references unbind() has to them. The constructor must run after the layout
 * is set, and unbind() after the constructor.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links EditProfileActivity's 15 bound fields and 7 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). The null check in unbind() relies on
   * this.
   */
  private EditProfileActivity target;

  private View nextSaveView;

  private View ibUpdateImageView;

  private View changeImageView;

  private View userImgView;

  private View resendView;

  private View rvLeftView;

  private View etCountryCodeView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The decor view is the root, so every id is looked up across the whole window once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // This view fills the user_img field and also routes taps to onUserImageClick(). If the id is
    // missing, the exception text names both uses.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'onUserImageClick'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", CircleImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageClick();
      }
    });
    // Taps here go to the activity's no-argument onClick(), not to a View.OnClickListener method.
    view = Utils.findRequiredView(source, R.id.ib_update_image, "field 'ib_update_image' and method 'onClick'");
    target.ib_update_image = Utils.castView(view, R.id.ib_update_image, "field 'ib_update_image'", ImageButton.class);
    ibUpdateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Plain field bindings: each throws IllegalStateException if its id is missing or the view
    // found is not of the requested class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.namefirstletter = Utils.findRequiredViewAsType(source, R.id.namefirstletter, "field 'namefirstletter'", CustomTextView.class);
    target.verify_mail_layout = Utils.findRequiredViewAsType(source, R.id.verify_mail_layout, "field 'verify_mail_layout'", RelativeLayout.class);
    target.surnamename = Utils.findRequiredViewAsType(source, R.id.surnamename, "field 'surnamename'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_country_code, "field 'et_country_code' and method 'et_country_codeClick'");
    target.et_country_code = Utils.castView(view, R.id.et_country_code, "field 'et_country_code'", CustomTextView.class);
    etCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_country_codeClick();
      }
    });
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", LinearLayout.class);
    // From here on the ids bind clicks only, and no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.next_save, "method 'next_saveClick'");
    nextSaveView = view;
    // Debounced: a second tap on next_save that lands before the first tap's posted re-enable has
    // run is dropped, so a double tap calls next_saveClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_image, "method 'onChangeImageClick'");
    changeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend, "method 'resendClick'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendClick();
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
    EditProfileActivity target = this.target;
    // A second unbind() stops here, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.ib_update_image = null;
    target.name = null;
    target.namefirstletter = null;
    target.verify_mail_layout = null;
    target.surnamename = null;
    target.email = null;
    target.et_country_code = null;
    target.edtContact = null;
    target.confirm = null;
    target.password = null;
    target.location = null;
    target.title = null;
    target.tv_user_name = null;
    target.text_name = null;

    // The removal order need not follow the binding order. Each View field was set in the
    // constructor, so none is null on the first unbind().
    nextSaveView.setOnClickListener(null);
    nextSaveView = null;
    ibUpdateImageView.setOnClickListener(null);
    ibUpdateImageView = null;
    changeImageView.setOnClickListener(null);
    changeImageView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    etCountryCodeView.setOnClickListener(null);
    etCountryCodeView = null;
  }
}
