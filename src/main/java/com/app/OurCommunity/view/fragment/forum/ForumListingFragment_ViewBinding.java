/*
 * Binds ForumListingFragment's view fields and click handlers with ButterKnife. The constructor
 * looks up each id in source, casts it and stores it on the target. For each of the three
 * clickable views it also keeps the view here, so unbind can later detach its listener. unbind
 * nulls every target field and listener reference.
 */
package com.app.OurCommunity.view.fragment.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links ForumListingFragment's 11 bound fields and 3 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class ForumListingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private ForumListingFragment target;

  /**
   * Held only so unbind can remove the listener; rv_left has no field on the target.
   */
  private View rvLeftView;

  private View optionImageView;

  private View moreviewView;

  /**
   * Throws IllegalStateException if any id is missing from source or its view has the wrong type;
   * the quoted strings only name the binding in that message.
   */
  public ForumListingFragment_ViewBinding(final ForumListingFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.currentdiscussion = Utils.findRequiredViewAsType(source, R.id.currentdiscussion, "field 'currentdiscussion'", CustomTextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", CustomTextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    // moreview is both a field and a click target, so the view is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.moreview, "field 'moreview' and method 'moreview'");
    target.moreview = Utils.castView(view, R.id.moreview, "field 'moreview'", LinearLayout.class);
    moreviewView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, then calls the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreview();
      }
    });
    target.iv_current_list = Utils.findRequiredViewAsType(source, R.id.iv_current_list, "field 'iv_current_list'", RecyclerView.class);
    target.iv_close_list = Utils.findRequiredViewAsType(source, R.id.iv_close_list, "field 'iv_close_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ConstraintLayout.class);
    target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // Only a click handler is bound here; the view is not stored on the target.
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
    ForumListingFragment target = this.target;
    // Clearing this.target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.currentdiscussion = null;
    target.iv_close = null;
    target.nodata = null;
    target.moreview = null;
    target.iv_current_list = null;
    target.iv_close_list = null;
    target.option_image = null;
    target.progressbar = null;
    target.layout_view = null;
    target.scroll_view = null;

    // The listeners capture the constructor's target, so removing them stops the views from
    // reaching the fragment through them.
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    moreviewView.setOnClickListener(null);
    moreviewView = null;
  }
}
