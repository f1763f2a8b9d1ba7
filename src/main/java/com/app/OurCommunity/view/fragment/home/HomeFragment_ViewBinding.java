/*
 * Binds HomeFragment's views and click handlers with ButterKnife. The constructor finds each id in
 * source, casts it to the field's type and stores it on the target. The sixteen clickable views
 * are also kept in this object's fields, each with a debounced listener that calls the matching
 * target method. unbind reverses this: it nulls every target field, removes each listener and
 * drops the held views.
 */
package com.app.OurCommunity.view.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links HomeFragment's 35 bound fields and 16 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The listeners capture the constructor argument, not this field, so clearing this field alone
   * would not stop them; unbind also removes each listener.
   */
  private HomeFragment target;

  /**
   * Each of these sixteen view fields holds a clickable view only so unbind can remove its
   * listener.
   */
  private View optionMenuView;

  private View editprofileView;

  private View creationCentreView;

  private View llTicketView;

  private View actionLayoutView;

  private View layoutlatestView;

  private View discussionForumView;

  private View layoutChatView;

  private View layoutmailView;

  private View securityView;

  private View accessControlView;

  private View nearbyLayoutView;

  private View bookingView;

  private View layoutTodoView;

  private View searchLayoutView;

  private View whiteInfoView;

  /**
   * Any id missing from source, or a view of the wrong type, throws IllegalStateException naming
   * the binding from the quoted description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, kept in this object
    // and given its listener.
    View view;
    // A tap on option_menu calls onSkipClick, a method whose name differs from the view's.
    view = Utils.findRequiredView(source, R.id.option_menu, "field 'option_menu' and method 'onSkipClick'");
    target.option_menu = Utils.castView(view, R.id.option_menu, "field 'option_menu'", TextView.class);
    optionMenuView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    // editprofile, creation_centre, ll_ticket and action_layout follow the same pattern; each is
    // cast to FrameLayout and calls its own Click method.
    view = Utils.findRequiredView(source, R.id.editprofile, "field 'editprofile' and method 'editprofileClick'");
    target.editprofile = Utils.castView(view, R.id.editprofile, "field 'editprofile'", FrameLayout.class);
    editprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editprofileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.creation_centre, "field 'creation_centre' and method 'creation_centreClick'");
    target.creation_centre = Utils.castView(view, R.id.creation_centre, "field 'creation_centre'", FrameLayout.class);
    creationCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creation_centreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket, "field 'll_ticket' and method 'll_ticketClick'");
    target.ll_ticket = Utils.castView(view, R.id.ll_ticket, "field 'll_ticket'", FrameLayout.class);
    llTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_ticketClick();
      }
    });
    // action_layout calls action_layoutClick; its count badge is the separate actioncount field
    // further down.
    view = Utils.findRequiredView(source, R.id.action_layout, "field 'action_layout' and method 'action_layoutClick'");
    target.action_layout = Utils.castView(view, R.id.action_layout, "field 'action_layout'", FrameLayout.class);
    actionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_layoutClick();
      }
    });
    // Display-only views are looked up and cast in one step; they get no listener and no held view
    // here.
    target.grid_progress = Utils.findRequiredViewAsType(source, R.id.grid_progress, "field 'grid_progress'", AVLoadingIndicatorView.class);
    target.latest1 = Utils.findRequiredViewAsType(source, R.id.latest1, "field 'latest1'", CustomTextView.class);
    target.latest2 = Utils.findRequiredViewAsType(source, R.id.latest2, "field 'latest2'", CustomTextView.class);
    target.latest3 = Utils.findRequiredViewAsType(source, R.id.latest3, "field 'latest3'", CustomTextView.class);
    // discussion_forum, layout_chat and layoutmail are also FrameLayouts, each with its own
    // handler.
    view = Utils.findRequiredView(source, R.id.discussion_forum, "field 'discussion_forum' and method 'discussion_forumClick'");
    target.discussion_forum = Utils.castView(view, R.id.discussion_forum, "field 'discussion_forum'", FrameLayout.class);
    discussionForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discussion_forumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat, "field 'layout_chat' and method 'layout_chatClick'");
    target.layout_chat = Utils.castView(view, R.id.layout_chat, "field 'layout_chat'", FrameLayout.class);
    layoutChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_chatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutmail, "field 'layoutmail' and method 'layoutmailClick'");
    target.layoutmail = Utils.castView(view, R.id.layoutmail, "field 'layoutmail'", FrameLayout.class);
    layoutmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutmailClick();
      }
    });
    // security, access_control and nearby_layout are cast to LinearLayout instead; a view of
    // another type at these ids fails the cast.
    view = Utils.findRequiredView(source, R.id.security, "field 'security' and method 'securityClick'");
    target.security = Utils.castView(view, R.id.security, "field 'security'", LinearLayout.class);
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.access_control, "field 'access_control' and method 'access_controlClick'");
    target.access_control = Utils.castView(view, R.id.access_control, "field 'access_control'", LinearLayout.class);
    accessControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.access_controlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_layout, "field 'nearby_layout' and method 'nearby_layoutClick'");
    target.nearby_layout = Utils.castView(view, R.id.nearby_layout, "field 'nearby_layout'", LinearLayout.class);
    nearbyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nearby_layoutClick();
      }
    });
    // booking is the clickable FrameLayout; the separate bookings field below is an ImageView.
    view = Utils.findRequiredView(source, R.id.booking, "field 'booking' and method 'bookingClick'");
    target.booking = Utils.castView(view, R.id.booking, "field 'booking'", FrameLayout.class);
    bookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_todo, "field 'layout_todo' and method 'layout_todoClick'");
    target.layout_todo = Utils.castView(view, R.id.layout_todo, "field 'layout_todo'", FrameLayout.class);
    layoutTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_todoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'search_layoutClick'");
    target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_layoutClick();
      }
    });
    // The field progressBar is bound to id progress_bar, which is separate from grid_progress
    // above.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AVLoadingIndicatorView.class);
    // The field latest_layout is bound to id layoutlatest; unbind clears both the field and the
    // held layoutlatestView.
    view = Utils.findRequiredView(source, R.id.layoutlatest, "field 'latest_layout' and method 'latest_layoutClick'");
    target.latest_layout = Utils.castView(view, R.id.layoutlatest, "field 'latest_layout'", LinearLayout.class);
    layoutlatestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.latest_layoutClick();
      }
    });
    // The remaining fields carry no handler and are cleared only in unbind.
    target.namefirstletter = Utils.findRequiredViewAsType(source, R.id.namefirstletter, "field 'namefirstletter'", CustomTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.homelayout = Utils.findRequiredViewAsType(source, R.id.homelayout, "field 'homelayout'", ScrollView.class);
    target.tvfrm1Title1 = Utils.findRequiredViewAsType(source, R.id.tvfrm1Title1, "field 'tvfrm1Title1'", CustomTextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", LinearLayout.class);
    // homeIconsGrid comes from id home_icons_grid and must be a RecyclerView.
    target.homeIconsGrid = Utils.findRequiredViewAsType(source, R.id.home_icons_grid, "field 'homeIconsGrid'", RecyclerView.class);
    target.chatcount = Utils.findRequiredViewAsType(source, R.id.chatcount, "field 'chatcount'", CustomTextView.class);
    target.ticketcount = Utils.findRequiredViewAsType(source, R.id.ticketcount, "field 'ticketcount'", CustomTextView.class);
    target.mailcount = Utils.findRequiredViewAsType(source, R.id.mailcount, "field 'mailcount'", CustomTextView.class);
    target.forumcount = Utils.findRequiredViewAsType(source, R.id.forumcount, "field 'forumcount'", CustomTextView.class);
    target.todocount = Utils.findRequiredViewAsType(source, R.id.todocount, "field 'todocount'", CustomTextView.class);
    target.bookings = Utils.findRequiredViewAsType(source, R.id.bookings, "field 'bookings'", ImageView.class);
    target.actioncount = Utils.findRequiredViewAsType(source, R.id.actioncount, "field 'actioncount'", CustomTextView.class);
    // Typed as plain View, so any view class at manager_layout passes the cast.
    target.manager_layout = Utils.findRequiredViewAsType(source, R.id.manager_layout, "field 'manager_layout'", View.class);
    // white_info gets a click handler but no target field, so only whiteInfoView holds it.
    view = Utils.findRequiredView(source, R.id.white_info, "method 'white_infoClick'");
    whiteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
  }

  /**
   * After this runs, every bound field on HomeFragment is null.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before anything else, so a second call throws here instead of reaching the
    // held views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 bound fields are nulled on the fragment, including the ones that are also click
    // targets.
    target.option_menu = null;
    target.editprofile = null;
    target.creation_centre = null;
    target.ll_ticket = null;
    target.action_layout = null;
    target.grid_progress = null;
    target.latest1 = null;
    target.latest2 = null;
    target.latest3 = null;
    target.discussion_forum = null;
    target.layout_chat = null;
    target.layoutmail = null;
    target.security = null;
    target.access_control = null;
    target.nearby_layout = null;
    target.booking = null;
    target.layout_todo = null;
    target.search_layout = null;
    target.progressBar = null;
    target.latest_layout = null;
    target.namefirstletter = null;
    target.tv_user_name = null;
    target.user_img = null;
    target.homelayout = null;
    target.tvfrm1Title1 = null;
    target.text_name = null;
    target.homeIconsGrid = null;
    target.chatcount = null;
    target.ticketcount = null;
    target.mailcount = null;
    target.forumcount = null;
    target.todocount = null;
    target.bookings = null;
    target.actioncount = null;
    target.manager_layout = null;

    // Each held view loses its listener before the reference is dropped; otherwise the listeners
    // would keep the fragment reachable from the views.
    optionMenuView.setOnClickListener(null);
    optionMenuView = null;
    editprofileView.setOnClickListener(null);
    editprofileView = null;
    creationCentreView.setOnClickListener(null);
    creationCentreView = null;
    llTicketView.setOnClickListener(null);
    llTicketView = null;
    actionLayoutView.setOnClickListener(null);
    actionLayoutView = null;
    layoutlatestView.setOnClickListener(null);
    layoutlatestView = null;
    discussionForumView.setOnClickListener(null);
    discussionForumView = null;
    layoutChatView.setOnClickListener(null);
    layoutChatView = null;
    layoutmailView.setOnClickListener(null);
    layoutmailView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    accessControlView.setOnClickListener(null);
    accessControlView = null;
    nearbyLayoutView.setOnClickListener(null);
    nearbyLayoutView = null;
    bookingView.setOnClickListener(null);
    bookingView = null;
    layoutTodoView.setOnClickListener(null);
    layoutTodoView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    whiteInfoView.setOnClickListener(null);
    whiteInfoView = null;
  }
}
