/*
 * Connects VotingDetailFragment to its inflated layout. The constructor fills view fields from
 * source and sends clicks on several views through debounced listeners to fragment methods.
 * unbind() nulls the fields and detaches those listeners. The fragment can read the fields between
 * construction and unbind(); after that they are null.
 */
package com.app.OurCommunity.view.fragment.ticket.voting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Links VotingDetailFragment's 16 bound fields and 4 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class VotingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); a null value is what marks the bindings as cleared.
   */
  private VotingDetailFragment target;

  private View optionImageView;

  /**
   * The view for rv_leftClick is bound by its handler only, so this holder is the binding's only
   * reference to it for unbind().
   */
  private View rvLeftClickView;

  private View tvSubmitvoteView;

  private View selectedAudianceView;

  public VotingDetailFragment_ViewBinding(final VotingDetailFragment target, View source) {
    this.target = target;

    View view;
    // description is typed as a plain TextView, unlike the CustomTextView fields around it. A view
    // of another class under that id makes the lookup throw.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    // Found once for both the option_image field and onOptionClick, then kept so unbind() can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'onOptionClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick();
      }
    });
    target.lstVotes = Utils.findRequiredViewAsType(source, R.id.lstVotes, "field 'lstVotes'", RecyclerView.class);
    target.ll_voting = Utils.findRequiredViewAsType(source, R.id.ll_voting, "field 'll_voting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submitvote, "field 'tv_submitvote' and method 'tv_submitvote'");
    target.tv_submitvote = Utils.castView(view, R.id.tv_submitvote, "field 'tv_submitvote'", RelativeLayout.class);
    tvSubmitvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submitvote();
      }
    });
    // Here the field name and the id differ: pieChartView comes from R.id.chart, and votingList
    // below comes from R.id.voting_list. The quoted field name is what an error message would
    // show.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieChartView'", PieChartView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.votingList = Utils.findRequiredViewAsType(source, R.id.voting_list, "field 'votingList'", RecyclerView.class);
    target.pleasevotes = Utils.findRequiredViewAsType(source, R.id.pleasevotes, "field 'pleasevotes'", CustomTextView.class);
    target.voting_layout = Utils.findRequiredViewAsType(source, R.id.voting_layout, "field 'voting_layout'", LinearLayout.class);
    // selected_audiance is a CustomTextView that also takes clicks, calling the fragment method of
    // the same name.
    view = Utils.findRequiredView(source, R.id.selected_audiance, "field 'selected_audiance' and method 'selected_audiance'");
    target.selected_audiance = Utils.castView(view, R.id.selected_audiance, "field 'selected_audiance'", CustomTextView.class);
    selectedAudianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selected_audiance();
      }
    });
    target.layout_thankx = Utils.findRequiredViewAsType(source, R.id.layout_thankx, "field 'layout_thankx'", LinearLayout.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    // The id rv_leftClick matches the handler name, and the view gets no fragment field.
    view = Utils.findRequiredView(source, R.id.rv_leftClick, "method 'rv_leftClick'");
    rvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  public void unbind() {
    VotingDetailFragment target = this.target;
    // Reading target into a local and nulling the field before clearing makes a second call fail
    // here, rather than on the null holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.title = null;
    target.subtitle = null;
    target.date = null;
    target.option_image = null;
    target.lstVotes = null;
    target.ll_voting = null;
    target.tv_submitvote = null;
    target.pieChartView = null;
    target.pager = null;
    target.votingList = null;
    target.pleasevotes = null;
    target.voting_layout = null;
    target.selected_audiance = null;
    target.layout_thankx = null;
    target.tabDots = null;

    // Removing the listeners drops the path from these views back to the fragment captured when
    // the listeners were set.
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftClickView.setOnClickListener(null);
    rvLeftClickView = null;
    tvSubmitvoteView.setOnClickListener(null);
    tvSubmitvoteView = null;
    selectedAudianceView.setOnClickListener(null);
    selectedAudianceView = null;
  }
}
