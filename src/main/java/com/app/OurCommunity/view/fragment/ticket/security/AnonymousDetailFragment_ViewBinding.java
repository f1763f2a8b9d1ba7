/*
 * Connects AnonymousDetailFragment to its inflated layout. The constructor finds each id inside
 * source, stores the typed view in the matching fragment field, and attaches debounced listeners
 * that call fragment methods. unbind() undoes both. The private View fields hold the clickable
 * views only so that unbind() can later detach their listeners.
 */
package com.app.OurCommunity.view.fragment.ticket.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Links AnonymousDetailFragment's 13 bound fields and 3 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class AnonymousDetailFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind() clears it.
   */
  private AnonymousDetailFragment target;

  private View tvViewprofileView;

  private View optionImageView;

  /**
   * The back button has a handler but no fragment field, so this reference is the binding's only
   * way to reach it in unbind().
   */
  private View backBtnView;

  public AnonymousDetailFragment_ViewBinding(final AnonymousDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or if the view is not of the given class. The
    // quoted text only labels that error, so a missing R.id.pager reports field 'pager'.
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.sendby = Utils.findRequiredViewAsType(source, R.id.sendby, "field 'sendby'", CustomTextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", CustomTextView.class);
    target.refrence = Utils.findRequiredViewAsType(source, R.id.refrence, "field 'refrence'", CustomTextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", CustomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // A view with both a field and a handler is looked up once, cast for the field, and kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'option_imageClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    // The listener captures the constructor's final target rather than this.target, so it keeps
    // reaching the fragment until unbind() removes it. The debouncing base class ignores further
    // clicks until a callback it posts to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option_imageClick();
      }
    });
    target.detail_layout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_viewprofile, "field 'tv_viewprofile' and method 'tv_viewprofileClick'");
    target.tv_viewprofile = Utils.castView(view, R.id.tv_viewprofile, "field 'tv_viewprofile'", RelativeLayout.class);
    tvViewprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_viewprofileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before any field is cleared, so a second call finds null and throws.
    AnonymousDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDots = null;
    target.pager = null;
    target.sendby = null;
    target.datetime = null;
    target.refrence = null;
    target.types = null;
    target.description = null;
    target.priority = null;
    target.title = null;
    target.option_image = null;
    target.detail_layout = null;
    target.iv_location = null;
    target.tv_viewprofile = null;

    // Each listener is removed before its holder is dropped, because the listener would otherwise
    // keep the fragment reachable from the view.
    tvViewprofileView.setOnClickListener(null);
    tvViewprofileView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
