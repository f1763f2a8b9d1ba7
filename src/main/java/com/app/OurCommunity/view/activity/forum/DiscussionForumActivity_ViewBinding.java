/*
 * Connects a DiscussionForumActivity to its layout. The constructor finds each view by id, stores
 * it in the matching activity field, and attaches click listeners that pass taps on to activity
 * methods. This object keeps its own references to the five clickable views so that unbind can
 * later detach their listeners. unbind clears every activity field and listener and works only
 * once per binding. All lookups are required, so construction must happen after the activity's
 * content view is set.
 */
package com.app.OurCommunity.view.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public class DiscussionForumActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private DiscussionForumActivity target;

  /**
   * This field and the other View fields below hold the clickable views only so that unbind can
   * remove the listeners set in the constructor.
   */
  private View tvUpLoadImgView;

  private View scheduletypeView;

  private View tvCreateNotificationView;

  private View rvLeftView;

  private View llDateView;

  /**
   * Convenience constructor that searches the whole window from its decor view. The activity's
   * layout must already be inflated, or the required lookups fail.
   */
  public DiscussionForumActivity_ViewBinding(DiscussionForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view passed as source. Each findRequired call throws if the id is
   * missing or, for the typed variants, if the view has another class. The quoted description
   * names the field or method in that error.
   */
  public DiscussionForumActivity_ViewBinding(final DiscussionForumActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.ev_title = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'ev_title'", EditText.class);
    View view;
    // tvUpLoadImg is both stored in a field and wired to a click handler. The view is therefore
    // looked up once, cast separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg, "field 'tvUpLoadImg' and method 'tvUpLoadImgClick'");
    target.tvUpLoadImg = Utils.castView(view, R.id.tvUpLoadImg, "field 'tvUpLoadImg'", CustomTextView.class);
    tvUpLoadImgView = view;
    // DebouncingOnClickListener filters out taps delivered in quick succession, so a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImgClick();
      }
    });
    // scheduletype is an EditText that also works as a tap target: besides the field binding,
    // clicks call scheduletypeClick.
    view = Utils.findRequiredView(source, R.id.scheduletype, "field 'scheduletype' and method 'scheduletypeClick'");
    target.scheduletype = Utils.castView(view, R.id.scheduletype, "field 'scheduletype'", EditText.class);
    scheduletypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduletypeClick();
      }
    });
    target.horiImgCapturing = Utils.findRequiredViewAsType(source, R.id.horiImgCapturing, "field 'horiImgCapturing'", RecyclerView.class);
    target.booking_date = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'booking_date'", CustomTextView.class);
    target.lvTypeLay = Utils.findRequiredViewAsType(source, R.id.lvTypeLay, "field 'lvTypeLay'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.rbNotificationAudience = Utils.findRequiredViewAsType(source, R.id.rbNotificationAudience, "field 'rbNotificationAudience'", RadioGroup.class);
    target.rb_notification_type = Utils.findRequiredViewAsType(source, R.id.rb_notification_type, "field 'rb_notification_type'", RadioGroup.class);
    target.rb_send_type = Utils.findRequiredViewAsType(source, R.id.rb_send_type, "field 'rb_send_type'", RadioGroup.class);
    target.rb_send_now = Utils.findRequiredViewAsType(source, R.id.rb_send_now, "field 'rb_send_now'", RadioButton.class);
    target.rb_schedule = Utils.findRequiredViewAsType(source, R.id.rb_schedule, "field 'rb_schedule'", RadioButton.class);
    target.rb_one_time_notification = Utils.findRequiredViewAsType(source, R.id.rb_one_time_notification, "field 'rb_one_time_notification'", RadioButton.class);
    target.rb_schedule_notification = Utils.findRequiredViewAsType(source, R.id.rb_schedule_notification, "field 'rb_schedule_notification'", RadioButton.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
    target.selected_resident = Utils.findRequiredViewAsType(source, R.id.selected_resident, "field 'selected_resident'", RadioButton.class);
    target.tenant = Utils.findRequiredViewAsType(source, R.id.tenant, "field 'tenant'", RadioButton.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", RadioButton.class);
    target.tempRadio = Utils.findRequiredViewAsType(source, R.id.tempRadio, "field 'tempRadio'", RadioButton.class);
    target.additional_user = Utils.findRequiredViewAsType(source, R.id.additional_user, "field 'additional_user'", RadioButton.class);
    // From here on, the layout ids differ from the field names (scroll_view to scrollView,
    // areToolbar to mToolbar, arEditText to mEditText). Renaming either side means editing these
    // lookups.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'mToolbar'", IARE_Toolbar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.arEditText, "field 'mEditText'", AREditText.class);
    // The last three views are bound only for their click handlers. No activity field receives
    // them, so only the View fields of this class refer to them.
    view = Utils.findRequiredView(source, R.id.tv_createnotification, "method 'tv_createnotificationtClick'");
    tvCreateNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_createnotificationtClick();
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
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'll_datetClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_datetClick();
      }
    });
  }

  /**
   * Releases the bindings so the activity no longer holds view references after teardown. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DiscussionForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    target.title = null;
    target.ev_title = null;
    target.tvUpLoadImg = null;
    target.scheduletype = null;
    target.horiImgCapturing = null;
    target.booking_date = null;
    target.lvTypeLay = null;
    target.message = null;
    target.rbNotificationAudience = null;
    target.rb_notification_type = null;
    target.rb_send_type = null;
    target.rb_send_now = null;
    target.rb_schedule = null;
    target.rb_one_time_notification = null;
    target.rb_schedule_notification = null;
    target.all = null;
    target.selected_resident = null;
    target.tenant = null;
    target.owner = null;
    target.tempRadio = null;
    target.additional_user = null;
    target.scrollView = null;
    target.mToolbar = null;
    target.mEditText = null;

    // Detaching each listener drops the anonymous listener's reference to the activity. The view
    // fields are then nulled so this object holds no views.
    tvUpLoadImgView.setOnClickListener(null);
    tvUpLoadImgView = null;
    scheduletypeView.setOnClickListener(null);
    scheduletypeView = null;
    tvCreateNotificationView.setOnClickListener(null);
    tvCreateNotificationView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
