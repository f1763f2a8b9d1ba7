/*
 * Connects VotingListFragment to its inflated layout. The constructor looks up views in source,
 * fills the fragment's fields, and routes clicks on five views to fragment methods through
 * debounced listeners; unbind() reverses that. The two RecyclerViews, the progressbar container
 * and the text fields are plain bindings, while the search, more, left, cross and info views carry
 * handlers.
 */
package com.app.OurCommunity.view.fragment.ticket.voting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links VotingListFragment's 12 bound fields and 5 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class VotingListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); while it is null, the binding counts as released.
   */
  private VotingListFragment target;

  private View rvLeftView;

  private View optionSearchView;

  private View crossView;

  /**
   * white_info is bound for its click only; this reference lets unbind() reach it.
   */
  private View whiteInfoView;

  private View moreviewView;

  public VotingListFragment_ViewBinding(final VotingListFragment target, View source) {
    this.target = target;

    View view;
    target.iv_current_list = Utils.findRequiredViewAsType(source, R.id.iv_current_list, "field 'iv_current_list'", RecyclerView.class);
    target.iv_close_list = Utils.findRequiredViewAsType(source, R.id.iv_close_list, "field 'iv_close_list'", RecyclerView.class);
    // progressbar is bound as a ConstraintLayout, so the view under that id must be one, or the
    // lookup throws.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ConstraintLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", CustomTextView.class);
    // ll_welcome and ll_closevote must be CustomTextView instances in the layout, since the cast
    // checks the declared class.
    target.ll_welcome = Utils.findRequiredViewAsType(source, R.id.ll_welcome, "field 'll_welcome'", CustomTextView.class);
    target.ll_closevote = Utils.findRequiredViewAsType(source, R.id.ll_closevote, "field 'll_closevote'", CustomTextView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.lay_search = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'lay_search'", RelativeLayout.class);
    // option_search serves as the view for both the field and the click; it is found once and held
    // for unbind().
    view = Utils.findRequiredView(source, R.id.option_search, "field 'option_search' and method 'option_search'");
    target.option_search = Utils.castView(view, R.id.option_search, "field 'option_search'", ImageView.class);
    optionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option_search();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.moreview, "field 'moreview' and method 'moreview'");
    target.moreview = Utils.castView(view, R.id.moreview, "field 'moreview'", LinearLayout.class);
    moreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreview();
      }
    });
    // option_image gets a field but no listener here, so this binding adds no click handling to
    // it. The info handler is on white_info instead.
    target.option_image = Utils.findRequiredViewAsType(source, R.id.option_image, "field 'option_image'", ImageView.class);
    // The rv_left id triggers rv_leftClick, and no field is kept on the fragment for it.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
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
    view = Utils.findRequiredView(source, R.id.white_info, "method 'white_infoClick'");
    whiteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
  }

  @Override
  public void unbind() {
    VotingListFragment target = this.target;
    // Nulling this.target first makes any repeat call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_current_list = null;
    target.iv_close_list = null;
    target.progressbar = null;
    target.nodata = null;
    target.ll_welcome = null;
    target.ll_closevote = null;
    target.edt_search = null;
    target.lay_search = null;
    target.option_search = null;
    target.title = null;
    target.moreview = null;
    target.option_image = null;

    // Every view given a listener in the constructor has it removed here, so none of them can
    // still call into the fragment after unbind().
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    optionSearchView.setOnClickListener(null);
    optionSearchView = null;
    crossView.setOnClickListener(null);
    crossView = null;
    whiteInfoView.setOnClickListener(null);
    whiteInfoView = null;
    moreviewView.setOnClickListener(null);
    moreviewView = null;
  }
}
