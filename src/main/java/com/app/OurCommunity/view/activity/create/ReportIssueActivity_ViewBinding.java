/*
 * Butter Knife binder for ReportIssueActivity. The constructor looks up each id under a root view,
 * stores the views in the activity's fields, and attaches debounced click listeners that call the
 * activity's handler methods; unbind() undoes both. The binder also keeps its own reference to
 * each clickable view, so unbind() can still detach the listeners after the activity's fields are
 * nulled. The constructor must run after the activity's content view is set, and unbind() must
 * come after the constructor.
 */
package com.app.OurCommunity.view.activity.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;

/**
 * Links ReportIssueActivity's 19 bound fields and 6 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class ReportIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(). A null here marks the binder as cleared,
   * which is what the check in unbind() tests.
   */
  private ReportIssueActivity target;

  /**
   * Kept separately from target.ed_title so that unbind() can still reach this view to remove its
   * listener.
   */
  private View edTitleView;

  private View subcategoryView;

  /**
   * rv_left is bound only as a click, with no activity field, so this is the only reference the
   * binder holds to that view.
   */
  private View rvLeftView;

  private View submitView;

  private View tvUpLoadImgView;

  private View ivUserLocationView;

  @UiThread
  public ReportIssueActivity_ViewBinding(ReportIssueActivity target) {
    // The root here is the window's decor view, so ids are searched across the whole window. If
    // this runs before setContentView, the required views are absent and the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportIssueActivity_ViewBinding(final ReportIssueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another class. A layout change therefore fails here at bind time
    // rather than later as a null field.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // One lookup serves both the field and the click binding. The description names both uses, so
    // a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.ed_title, "field 'ed_title' and method 'onTitleClick'");
    target.ed_title = Utils.castView(view, R.id.ed_title, "field 'ed_title'", CustomTextView.class);
    edTitleView = view;
    // The anonymous listener captures target, so this view keeps a reference to the activity until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MyEditView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'tv_submitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CustomTextView.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous debounced click has run on the main thread. A fast double tap on submit therefore
    // calls tv_submitClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submitClick();
      }
    });
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.subcategory, "field 'subcategory' and method 'subcategoryClick'");
    target.subcategory = Utils.castView(view, R.id.subcategory, "field 'subcategory'", LinearLayout.class);
    subcategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subcategoryClick();
      }
    });
    target.subcategory_other = Utils.findRequiredViewAsType(source, R.id.subcategory_other, "field 'subcategory_other'", LinearLayout.class);
    target.skSlider = Utils.findRequiredViewAsType(source, R.id.skSlider, "field 'skSlider'", SeekBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.horiImgCapturing = Utils.findRequiredViewAsType(source, R.id.horiImgCapturing, "field 'horiImgCapturing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg, "field 'tvUpLoadImg' and method 'tvUpLoadImgClick'");
    target.tvUpLoadImg = Utils.castView(view, R.id.tvUpLoadImg, "field 'tvUpLoadImg'", CustomTextView.class);
    tvUpLoadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImgClick();
      }
    });
    target.map_image_lay = Utils.findRequiredViewAsType(source, R.id.map_image_lay, "field 'map_image_lay'", RelativeLayout.class);
    target.radioUserLocation = Utils.findRequiredViewAsType(source, R.id.radioUserLocation, "field 'radioUserLocation'", RadioGroup.class);
    target.tv_your_location = Utils.findRequiredViewAsType(source, R.id.tv_your_location, "field 'tv_your_location'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivUserLocation, "field 'ivUserLocation' and method 'onUserLocationClick'");
    target.ivUserLocation = Utils.castView(view, R.id.ivUserLocation, "field 'ivUserLocation'", ImageView.class);
    ivUserLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLocationClick();
      }
    });
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", CustomTextView.class);
    target.sub_title_other = Utils.findRequiredViewAsType(source, R.id.sub_title_other, "field 'sub_title_other'", MyEditView.class);
    // Only the click is bound here. castView is not called because the activity has no field for
    // rv_left.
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
    // Copying target to a local and nulling this.target before any clearing means a second
    // unbind() hits the null check and throws, instead of running the clearing again.
    ReportIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view = null;
    target.title = null;
    target.ed_title = null;
    target.message = null;
    target.submit = null;
    target.yes = null;
    target.no = null;
    target.subcategory = null;
    target.subcategory_other = null;
    target.skSlider = null;
    target.progressBar = null;
    target.horiImgCapturing = null;
    target.tvUpLoadImg = null;
    target.map_image_lay = null;
    target.radioUserLocation = null;
    target.tv_your_location = null;
    target.ivUserLocation = null;
    target.sub_title = null;
    target.sub_title_other = null;

    // Each removed listener had captured the activity, so removing it breaks the view's reference
    // to the activity. Nulling the View fields then drops the binder's own references.
    edTitleView.setOnClickListener(null);
    edTitleView = null;
    subcategoryView.setOnClickListener(null);
    subcategoryView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tvUpLoadImgView.setOnClickListener(null);
    tvUpLoadImgView = null;
    ivUserLocationView.setOnClickListener(null);
    ivUserLocationView = null;
  }
}
