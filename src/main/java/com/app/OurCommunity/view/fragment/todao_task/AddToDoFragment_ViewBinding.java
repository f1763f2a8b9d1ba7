/*
 * Looks up each view of the to-do form in the source hierarchy by id, stores it in the matching
 * field of the fragment, and attaches debounced click listeners that call the fragment's handler
 * methods. The constructor does all the wiring in one pass; unbind later nulls the fragment's
 * fields and detaches the listeners through the eight private view references kept here. A
 * required id that is missing from the layout, or a view of another type, makes the constructor
 * throw, so the layout and these lookups must change together.
 */
package com.app.OurCommunity.view.fragment.todao_task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links AddToDoFragment's 16 bound fields and 8 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class AddToDoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private AddToDoFragment target;

  /**
   * Views that carry a listener are kept here as well as on the fragment, so unbind can still
   * reach them after it has nulled the fragment's fields.
   */
  private View tvUpLoadImgView;

  private View llDateView;

  private View rvLeftView;

  private View tvTaskView;

  private View tvSelectCategoryView;

  private View tvSelectAssigneeView;

  private View reminderView;

  private View optionImageView;

  public AddToDoFragment_ViewBinding(final AddToDoFragment target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a click listener, so each block must attach
    // its listener before the next lookup overwrites this variable.
    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type.
    target.booking_date = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'booking_date'", CustomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // The description names both the field and the handler, so a failure message points at both
    // places that depend on this id.
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg, "field 'tvUpLoadImg' and method 'tvUpLoadImgClick'");
    target.tvUpLoadImg = Utils.castView(view, R.id.tvUpLoadImg, "field 'tvUpLoadImg'", CustomTextView.class);
    tvUpLoadImgView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls tvUpLoadImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each anonymous listener keeps its own
        // reference to the fragment until unbind removes the listener.
        target.tvUpLoadImgClick();
      }
    });
    target.horiImgCapturing = Utils.findRequiredViewAsType(source, R.id.horiImgCapturing, "field 'horiImgCapturing'", RecyclerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCategory, "field 'tvSelectCategory' and method 'onCategorySelectClick'");
    target.tvSelectCategory = Utils.castView(view, R.id.tvSelectCategory, "field 'tvSelectCategory'", CustomTextView.class);
    tvSelectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectAssignee, "field 'tvSelectAssignee' and method 'onAssigneeClick'");
    target.tvSelectAssignee = Utils.castView(view, R.id.tvSelectAssignee, "field 'tvSelectAssignee'", CustomTextView.class);
    tvSelectAssigneeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssigneeClick();
      }
    });
    target.tvSelectReminder = Utils.findRequiredViewAsType(source, R.id.tvSelectReminder, "field 'tvSelectReminder'", CustomTextView.class);
    target.alertGroup = Utils.findRequiredViewAsType(source, R.id.alertgroup, "field 'alertGroup'", RadioGroup.class);
    target.monthlybutton = Utils.findRequiredViewAsType(source, R.id.monthlybutton, "field 'monthlybutton'", RadioButton.class);
    target.yearlybutton = Utils.findRequiredViewAsType(source, R.id.yearlybutton, "field 'yearlybutton'", RadioButton.class);
    target.laySetDateTime = Utils.findRequiredViewAsType(source, R.id.lay_set_date_time, "field 'laySetDateTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reminder, "field 'reminder' and method 'onSelectReminderClick'");
    target.reminder = Utils.castView(view, R.id.reminder, "field 'reminder'", RelativeLayout.class);
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectReminderClick();
      }
    });
    // Typed as a plain View, so any widget type under this id passes the type check.
    target.reminderview = Utils.findRequiredViewAsType(source, R.id.reminderview, "field 'reminderview'", View.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'll_dateClick'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", RelativeLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_dateClick();
      }
    });
    // Only a handler is bound for rvLeft: the fragment has no field for it, so rvLeftView is the
    // only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.rvLeft, "method 'onrvLeftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrvLeftClick();
      }
    });
    // Like rvLeft, tv_task gets a click handler but no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'tv_taskClick'");
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_taskClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddToDoFragment target = this.target;
    // A second call finds target already null and throws instead of touching the nulled references
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, a repeated unbind is
    // still rejected.
    this.target = null;

    target.booking_date = null;
    target.title = null;
    target.tvUpLoadImg = null;
    target.horiImgCapturing = null;
    target.message = null;
    target.tvSelectCategory = null;
    target.tvSelectAssignee = null;
    target.tvSelectReminder = null;
    target.alertGroup = null;
    target.monthlybutton = null;
    target.yearlybutton = null;
    target.laySetDateTime = null;
    target.reminder = null;
    target.reminderview = null;
    target.option_image = null;
    target.ll_date = null;

    // Removing the listeners drops the references the anonymous listener classes hold to the
    // fragment, in case the views outlive it.
    tvUpLoadImgView.setOnClickListener(null);
    tvUpLoadImgView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    tvSelectCategoryView.setOnClickListener(null);
    tvSelectCategoryView = null;
    tvSelectAssigneeView.setOnClickListener(null);
    tvSelectAssigneeView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
  }
}
