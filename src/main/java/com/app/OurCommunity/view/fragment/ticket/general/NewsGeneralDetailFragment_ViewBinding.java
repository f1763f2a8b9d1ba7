/*
 * Binds NewsGeneralDetailFragment's views and click handlers for Butter Knife. The constructor
 * looks up each required view in the inflated layout by id, stores it in the fragment's field and
 * attaches debouncing click listeners that forward to audianceClick, notifycountClick and
 * rv_leftClick. unbind reverses this once by clearing the fields and detaching the listeners.
 */
package com.app.OurCommunity.view.fragment.ticket.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.google.android.material.tabs.TabLayout;

public class NewsGeneralDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which marks this binding as used up.
   */
  private NewsGeneralDetailFragment target;

  private View audianceView;

  private View optionImageView;

  private View rvLeftView;

  public NewsGeneralDetailFragment_ViewBinding(final NewsGeneralDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails here at bind time instead of later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.detail_layout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The audience view is both a field and a click target, so it is found once and then cast, and
    // kept in audianceView so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.audiance, "field 'audiance' and method 'audianceClick'");
    target.audiance = Utils.castView(view, R.id.audiance, "field 'audiance'", CustomTextView.class);
    audianceView = view;
    // DebouncingOnClickListener drops clicks that arrive while another debounced click is still
    // being handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audianceClick();
      }
    });
    target.audiancetitle = Utils.findRequiredViewAsType(source, R.id.audiancetitle, "field 'audiancetitle'", CustomTextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'notifycountClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifycountClick();
      }
    });
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    // rv_left has no field in the fragment, only a click method, so the view is kept here just to
    // let unbind clear its listener.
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
    NewsGeneralDetailFragment target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here
    // instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail_layout = null;
    target.titles = null;
    target.date = null;
    target.description = null;
    target.audiance = null;
    target.audiancetitle = null;
    target.pager = null;
    target.option_image = null;
    target.tabDots = null;

    // Removing the listeners drops their references to the fragment, and the stored views are
    // released afterwards.
    audianceView.setOnClickListener(null);
    audianceView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
