package com.app.OurCommunity.view.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * ButterKnife binder for ChatListFragment. It finds views by id, fills the target's fields and
 * sets click listeners that call its handlers.
 */
public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewTeamChatBtn;

  private View viewAddBtn;

  private View viewOptionImage;

  private View viewRvLeft;

  @UiThread
  public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_chat_btn, "field 'tvTeamChatBtn' and method 'onTeamChatClick'");
    target.tvTeamChatBtn = Utils.castView(view, R.id.tv_team_chat_btn, "field 'tvTeamChatBtn'", TextView.class);
    viewTeamChatBtn = view;
    // The debouncing listener turns rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "field 'tvAddBtn' and method 'onTvAddBtnClick'");
    target.tvAddBtn = Utils.castView(view, R.id.tv_add_btn, "field 'tvAddBtn'", ImageView.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddBtnClick();
      }
    });
    target.tvGroupChats = Utils.findRequiredViewAsType(source, R.id.tv_group_chats, "field 'tvGroupChats'", TextView.class);
    target.tvIndividualChats = Utils.findRequiredViewAsType(source, R.id.tv_individual_chats, "field 'tvIndividualChats'", TextView.class);
    target.tvGroupChatLay = Utils.findRequiredViewAsType(source, R.id.tv_group_chat_lay, "field 'tvGroupChatLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    viewOptionImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    // rv_left has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    viewRvLeft = view;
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
    ChatListFragment target = this.target;
    // Unbinding is allowed once. A second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userList = null;
    target.tvTeamChatBtn = null;
    target.tvAddBtn = null;
    target.tvGroupChats = null;
    target.tvIndividualChats = null;
    target.tvGroupChatLay = null;
    target.option_image = null;

    // Clearing the listeners stops the views from holding on to the fragment.
    viewTeamChatBtn.setOnClickListener(null);
    viewTeamChatBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewOptionImage.setOnClickListener(null);
    viewOptionImage = null;
    viewRvLeft.setOnClickListener(null);
    viewRvLeft = null;
  }
}
