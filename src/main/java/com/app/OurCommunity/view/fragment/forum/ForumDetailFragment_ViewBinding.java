/*
 * Binds views from a ForumDetailFragment layout to the fragment's fields and attaches debounced
 * click listeners that call four of its methods. The constructor does all lookups against the
 * given root view. It keeps the four clickable views in its own fields so that unbind() can detach
 * their listeners. unbind() clears every bound field and may run only once per binding.
 */
package com.app.OurCommunity.view.fragment.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.google.android.material.tabs.TabLayout;

public class ForumDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); a null value here means the bindings were already
   * cleared.
   */
  private ForumDetailFragment target;

  /**
   * Each clickable view is kept here because unbind() must remove its listener, and rv_left and
   * comment_layout have no matching field on the fragment.
   */
  private View tvAudienceView;

  private View optionImageView;

  private View rvLeftView;

  private View commentLayoutView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type;
   * the quoted text names the field or method for that error message.
   */
  public ForumDetailFragment_ViewBinding(final ForumDetailFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.titlee = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'titlee'", CustomTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", CustomTextView.class);
    target.closedBy = Utils.findRequiredViewAsType(source, R.id.closedBy, "field 'closedBy'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    target.audiance_title = Utils.findRequiredViewAsType(source, R.id.audiance_title, "field 'audiance_title'", CustomTextView.class);
    // tv_audience is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_audience, "field 'tv_audience' and method 'selected_audiance'");
    target.tv_audience = Utils.castView(view, R.id.tv_audience, "field 'tv_audience'", CustomTextView.class);
    tvAudienceView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selected_audiance();
      }
    });
    target.discussion = Utils.findRequiredViewAsType(source, R.id.discussion, "field 'discussion'", LinearLayout.class);
    target.commentslist = Utils.findRequiredViewAsType(source, R.id.commentslist, "field 'commentslist'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'onOptionClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick();
      }
    });
    target.sendcomment = Utils.findRequiredViewAsType(source, R.id.sendcomment, "field 'sendcomment'", RelativeLayout.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", NestedScrollView.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    // rv_left is bound only for its click, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'onCommentClick'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copy to a local before nulling this.target so the remaining lines can still clear the
    // fragment's fields.
    ForumDetailFragment target = this.target;
    // A second unbind() call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.titlee = null;
    target.userName = null;
    target.closedBy = null;
    target.date = null;
    target.audiance_title = null;
    target.tv_audience = null;
    target.discussion = null;
    target.commentslist = null;
    target.pager = null;
    target.option_image = null;
    target.sendcomment = null;
    target.lay1 = null;
    target.tabDots = null;

    // Removing listeners drops the anonymous listeners, which reference the fragment, from views
    // that may outlive it.
    tvAudienceView.setOnClickListener(null);
    tvAudienceView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
  }
}
