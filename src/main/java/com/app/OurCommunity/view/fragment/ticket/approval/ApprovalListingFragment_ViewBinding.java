/*
 * Connects an ApprovalListingFragment to the views of an already inflated hierarchy and later
 * disconnects it. The constructor looks each id up in source, stores the cast view in the
 * fragment's field, and for clickable ids attaches a debounced listener that forwards to a
 * fragment method, keeping that view here as well. unbind() reverses this by nulling the fragment
 * fields and detaching each stored listener, so it must follow the constructor and run at most
 * once.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links ApprovalListingFragment's 8 bound fields and 5 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class ApprovalListingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind() call is detected.
   */
  private ApprovalListingFragment target;

  /**
   * Each stored view is the only handle unbind() has for detaching its listener; back, cross and
   * more_view have no field on the fragment at all.
   */
  private View backView;

  private View optionSearchView;

  private View crossView;

  private View optionImageView;

  private View moreViewView;

  public ApprovalListingFragment_ViewBinding(final ApprovalListingFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error quoting this description if source lacks the id; castView then checks
    // that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() removes it; quick repeated taps are collapsed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_search, "field 'option_search' and method 'option_search'");
    target.option_search = Utils.castView(view, R.id.option_search, "field 'option_search'", ImageView.class);
    optionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option_search();
      }
    });
    // Display-only fields with no listener, so unbind() just nulls them.
    target.lay_search = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'lay_search'", RelativeLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", CustomTextView.class);
    target.approval_list = Utils.findRequiredViewAsType(source, R.id.approval_list, "field 'approval_list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
    // Bound only for its click; the moreview field comes from R.id.moreview, while this handler
    // sits on the separate R.id.more_view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackBtnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross, "method 'cross'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cross();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_view, "method 'moreview'");
    moreViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreview();
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalListingFragment target = this.target;
    // A second call fails here instead of dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_image = null;
    target.option_search = null;
    target.lay_search = null;
    target.edt_search = null;
    target.nodata = null;
    target.approval_list = null;
    target.title = null;
    target.moreview = null;

    // Removing each listener drops the captured fragment reference before the view field itself is
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    optionSearchView.setOnClickListener(null);
    optionSearchView = null;
    crossView.setOnClickListener(null);
    crossView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    moreViewView.setOnClickListener(null);
    moreViewView = null;
  }
}
