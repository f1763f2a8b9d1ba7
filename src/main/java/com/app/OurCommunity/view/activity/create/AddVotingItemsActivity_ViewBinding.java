/*
 * Wires an AddVotingItemsActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's fields. It then attaches debounced click listeners that
 * call the activity's handler methods. Six clicked views are also kept here so that unbind() can
 * detach their listeners. The one-argument constructor searches the window's decor view, so it
 * must run after the activity has set its content.
 */
package com.app.OurCommunity.view.activity.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

/**
 * Links AddVotingItemsActivity's 23 bound fields and 6 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class AddVotingItemsActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null; a null here means the bindings were already cleared.
   */
  private AddVotingItemsActivity target;

  /**
   * Clicked views are kept only so unbind() can remove their listeners. tv_createnotification,
   * img_left and ll_date are bound for clicks alone and have no activity field.
   */
  private View tvCreatenotificationView;

  private View imgLeftView;

  private View tvUpLoadImgView;

  private View llDateView;

  private View scheduletypeView;

  private View addvoteView;

  @UiThread
  public AddVotingItemsActivity_ViewBinding(AddVotingItemsActivity target) {
    // The whole decor view is the search root, so every id below must be in the layout already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVotingItemsActivity_ViewBinding(final AddVotingItemsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.ev_title = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'ev_title'", EditText.class);
    target.horiImgCapturing = Utils.findRequiredViewAsType(source, R.id.horiImgCapturing, "field 'horiImgCapturing'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rb_send_now = Utils.findRequiredViewAsType(source, R.id.rb_send_now, "field 'rb_send_now'", RadioButton.class);
    target.rb_schedule = Utils.findRequiredViewAsType(source, R.id.rb_schedule, "field 'rb_schedule'", RadioButton.class);
    target.additional_user = Utils.findRequiredViewAsType(source, R.id.additional_user, "field 'additional_user'", RadioButton.class);
    target.selected_resident = Utils.findRequiredViewAsType(source, R.id.selected_resident, "field 'selected_resident'", RadioButton.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", RadioButton.class);
    target.tenant = Utils.findRequiredViewAsType(source, R.id.tenant, "field 'tenant'", RadioButton.class);
    target.tempRadio = Utils.findRequiredViewAsType(source, R.id.tempRadio, "field 'tempRadio'", RadioButton.class);
    target.rb_send_type = Utils.findRequiredViewAsType(source, R.id.rb_send_type, "field 'rb_send_type'", RadioGroup.class);
    target.rbNotificationAudience = Utils.findRequiredViewAsType(source, R.id.rbNotificationAudience, "field 'rbNotificationAudience'", RadioGroup.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.lvTypeLay = Utils.findRequiredViewAsType(source, R.id.lvTypeLay, "field 'lvTypeLay'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.scheduletype, "field 'scheduletype' and method 'scheduletypeClick'");
    target.scheduletype = Utils.castView(view, R.id.scheduletype, "field 'scheduletype'", EditText.class);
    scheduletypeView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has just
    // handled, so a fast double tap calls scheduletypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduletypeClick();
      }
    });
    target.voting_list = Utils.findRequiredViewAsType(source, R.id.voting_list, "field 'voting_list'", RecyclerView.class);
    target.booking_date = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'booking_date'", CustomTextView.class);
    // The ids arEditText and areToolbar differ from the field names mEditText and mToolbar.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.arEditText, "field 'mEditText'", AREditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'mToolbar'", IARE_Toolbar.class);
    view = Utils.findRequiredView(source, R.id.addvote, "field 'addvote' and method 'onAddOptionClick'");
    target.addvote = Utils.castView(view, R.id.addvote, "field 'addvote'", CustomTextView.class);
    addvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg, "field 'tvUpLoadImg' and method 'tvUpLoadImgClick'");
    target.tvUpLoadImg = Utils.castView(view, R.id.tvUpLoadImg, "field 'tvUpLoadImg'", CustomTextView.class);
    tvUpLoadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImgClick();
      }
    });
    // Only the listener is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_createnotification, "method 'tv_createnotificationtClick'");
    tvCreatenotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_createnotificationtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'rv_leftClick'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'll_datetClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_datetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets this.target be cleared at once, while the fields below are
    // still cleared through the local.
    AddVotingItemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity holding these views after unbinding.
    target.title = null;
    target.ev_title = null;
    target.horiImgCapturing = null;
    target.scrollView = null;
    target.rb_send_now = null;
    target.rb_schedule = null;
    target.additional_user = null;
    target.selected_resident = null;
    target.all = null;
    target.owner = null;
    target.tenant = null;
    target.tempRadio = null;
    target.rb_send_type = null;
    target.rbNotificationAudience = null;
    target.message = null;
    target.lvTypeLay = null;
    target.scheduletype = null;
    target.voting_list = null;
    target.booking_date = null;
    target.mEditText = null;
    target.mToolbar = null;
    target.addvote = null;
    target.tvUpLoadImg = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    tvCreatenotificationView.setOnClickListener(null);
    tvCreatenotificationView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvUpLoadImgView.setOnClickListener(null);
    tvUpLoadImgView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    scheduletypeView.setOnClickListener(null);
    scheduletypeView = null;
    addvoteView.setOnClickListener(null);
    addvoteView = null;
  }
}
