/*
 * Connects an AddAccessFragment to its inflated layout by looking up each required view under the
 * root `source`, casting it and storing it in a fragment field. The views that need a click
 * handler also get a debouncing listener that calls a no-argument method on the fragment. The
 * views that carry listeners are also kept in private fields so that `unbind` can detach them
 * later. The constructor must run once on a fully inflated layout, and `unbind` must run at most
 * once after that, because a second call throws.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AddAccessFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by `unbind`, which is how a second `unbind`
   * detects that the bindings were already cleared.
   */
  private AddAccessFragment target;

  /**
   * This and the following View fields each hold a view that was given a click listener here, kept
   * only so `unbind` can remove that listener.
   */
  private View singleEntryView;

  private View multipleEntryView;

  private View helperView;

  private View friendsFamilyView;

  private View requestView;

  private View contractorView;

  private View entryDateTimeView;

  private View visitDurationView;

  private View monView;

  private View tueView;

  private View wedView;

  private View thuView;

  private View friView;

  private View satView;

  private View sunView;

  private View optionImageView;

  /**
   * Unlike the other kept views, the `rv_left` view is not stored in any fragment field, so this
   * is the only reference the binding has to it.
   */
  private View backView;

  /**
   * Any missing id or wrong view type makes the lookup throw IllegalStateException with the
   * description string in its message. For example, if the layout lacks `tv_helper`, the error
   * names "field 'tv_helper' and method 'onHelperClick'", and `title`, `tv_single_entry` and
   * `tv_multiple_entry` stay assigned with their listeners attached.
   */
  public AddAccessFragment_ViewBinding(final AddAccessFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // Each clickable view follows the same three steps: find the raw view once, cast it for the
    // typed fragment field, then keep the raw view and attach its listener.
    view = Utils.findRequiredView(source, R.id.tv_single_entry, "field 'tv_single_entry' and method 'onSingleEntryClick'");
    target.tv_single_entry = Utils.castView(view, R.id.tv_single_entry, "field 'tv_single_entry'", CustomTextView.class);
    singleEntryView = view;
    // The listener captures the constructor's `target` parameter rather than the field, so it
    // would keep calling the fragment after `unbind`; that is why `unbind` removes every listener.
    // The debouncing base class drops a click that arrives before an earlier debounced click has
    // been handled and clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSingleEntryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_entry, "field 'tv_multiple_entry' and method 'onMultipleEntryClick'");
    target.tv_multiple_entry = Utils.castView(view, R.id.tv_multiple_entry, "field 'tv_multiple_entry'", CustomTextView.class);
    multipleEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultipleEntryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_helper, "field 'tv_helper' and method 'onHelperClick'");
    target.tv_helper = Utils.castView(view, R.id.tv_helper, "field 'tv_helper'", CustomTextView.class);
    helperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelperClick();
      }
    });
    // Bound without a listener; the fragment only reads or updates this view.
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_frnds_family, "field 'tv_frnds_family' and method 'onFriendsFamilyClick'");
    target.tv_frnds_family = Utils.castView(view, R.id.tv_frnds_family, "field 'tv_frnds_family'", CustomTextView.class);
    friendsFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsFamilyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'tv_request' and method 'tvCreateVisit'");
    // This view is cast to RelativeLayout, not CustomTextView, so the layout element with this id
    // must be a RelativeLayout or its subclass, or the cast check throws.
    target.tv_request = Utils.castView(view, R.id.tv_request, "field 'tv_request'", RelativeLayout.class);
    requestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCreateVisit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contractor, "field 'tv_contractor' and method 'onTvContractorClick'");
    target.tv_contractor = Utils.castView(view, R.id.tv_contractor, "field 'tv_contractor'", CustomTextView.class);
    contractorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvContractorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_date_time, "field 'tv_entry_date_time' and method 'onEntryDateTimeClick'");
    target.tv_entry_date_time = Utils.castView(view, R.id.tv_entry_date_time, "field 'tv_entry_date_time'", CustomTextView.class);
    entryDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryDateTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_duration, "field 'tv_visit_duration' and method 'onVisitDurationClick'");
    target.tv_visit_duration = Utils.castView(view, R.id.tv_visit_duration, "field 'tv_visit_duration'", CustomTextView.class);
    visitDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitDurationClick();
      }
    });
    // Plain lookup with no click handler.
    target.request = Utils.findRequiredViewAsType(source, R.id.request, "field 'request'", CustomTextView.class);
    // Each of the seven weekday views, Monday through Sunday, gets its own listener that calls a
    // separate handler on the fragment, so the fragment can track which days are selected.
    view = Utils.findRequiredView(source, R.id.tv_mon, "field 'tvMon' and method 'onMondaySelected'");
    target.tvMon = Utils.castView(view, R.id.tv_mon, "field 'tvMon'", CustomTextView.class);
    monView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMondaySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tue, "field 'tvTue' and method 'onTuesdaySelected'");
    target.tvTue = Utils.castView(view, R.id.tv_tue, "field 'tvTue'", CustomTextView.class);
    tueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTuesdaySelected();
      }
    });
    // The handler name is used exactly as the fragment declares it.
    view = Utils.findRequiredView(source, R.id.tv_wed, "field 'tvWed' and method 'onWebnesdayClick'");
    target.tvWed = Utils.castView(view, R.id.tv_wed, "field 'tvWed'", CustomTextView.class);
    wedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebnesdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thu, "field 'tvThu' and method 'onThursdayClick'");
    target.tvThu = Utils.castView(view, R.id.tv_thu, "field 'tvThu'", CustomTextView.class);
    thuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThursdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fri, "field 'tvFri' and method 'onFridayClick'");
    target.tvFri = Utils.castView(view, R.id.tv_fri, "field 'tvFri'", CustomTextView.class);
    friView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFridayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sat, "field 'tvSat' and method 'onSaturdayClick'");
    target.tvSat = Utils.castView(view, R.id.tv_sat, "field 'tvSat'", CustomTextView.class);
    satView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaturdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sun, "field 'tvSun' and method 'onSundayClick'");
    target.tvSun = Utils.castView(view, R.id.tv_sun, "field 'tvSun'", CustomTextView.class);
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSundayClick();
      }
    });
    // The container of the weekday views, bound so the fragment can reach the row as a whole.
    target.weekLay = Utils.findRequiredViewAsType(source, R.id.week_lay, "field 'weekLay'", LinearLayout.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    // Looked up only for its click, so the description mentions only the method and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onBackButtonClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  /**
   * Releases what the constructor set up, so that the fragment holds no views and no view holds a
   * listener that calls back into the fragment.
   */
  @Override
  public void unbind() {
    AddAccessFragment target = this.target;
    // A second call throws here, before anything else is touched, because the field was set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work; the local copy is used for the remaining
    // steps.
    this.target = null;

    // Every fragment field filled by the constructor is reset to null; the fragment must not use
    // these views again until a new binding is created.
    target.title = null;
    target.tv_single_entry = null;
    target.tv_multiple_entry = null;
    target.tv_helper = null;
    target.text4 = null;
    target.tv_frnds_family = null;
    target.tv_request = null;
    target.tv_contractor = null;
    target.tv_entry_date_time = null;
    target.tv_visit_duration = null;
    target.request = null;
    target.tvMon = null;
    target.tvTue = null;
    target.tvWed = null;
    target.tvThu = null;
    target.tvFri = null;
    target.tvSat = null;
    target.tvSun = null;
    target.weekLay = null;
    target.img_logo = null;
    target.option_image = null;

    // None of these fields can be null here, because the constructor either set all of them or
    // threw before a binding object existed. Each listener is removed before its reference is
    // dropped.
    singleEntryView.setOnClickListener(null);
    singleEntryView = null;
    multipleEntryView.setOnClickListener(null);
    multipleEntryView = null;
    helperView.setOnClickListener(null);
    helperView = null;
    friendsFamilyView.setOnClickListener(null);
    friendsFamilyView = null;
    requestView.setOnClickListener(null);
    requestView = null;
    contractorView.setOnClickListener(null);
    contractorView = null;
    entryDateTimeView.setOnClickListener(null);
    entryDateTimeView = null;
    visitDurationView.setOnClickListener(null);
    visitDurationView = null;
    monView.setOnClickListener(null);
    monView = null;
    tueView.setOnClickListener(null);
    tueView = null;
    wedView.setOnClickListener(null);
    wedView = null;
    thuView.setOnClickListener(null);
    thuView = null;
    friView.setOnClickListener(null);
    friView = null;
    satView.setOnClickListener(null);
    satView = null;
    sunView.setOnClickListener(null);
    sunView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    // The back view is handled last, matching the order in which the constructor bound it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
