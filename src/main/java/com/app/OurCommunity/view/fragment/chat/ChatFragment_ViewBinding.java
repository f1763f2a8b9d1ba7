/*
 * Binds ChatFragment's title and comment list fields from its source view and clears them in
 * unbind(); no listeners are attached.
 */
package com.app.OurCommunity.view.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links ChatFragment's 2 bound fields to their views;
 * unbind() clears them again and may run only once.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view has a different type, with the quoted
    // field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.commentslist = Utils.findRequiredViewAsType(source, R.id.commentslist, "field 'commentslist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // target is nulled after this check, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.commentslist = null;
  }
}
