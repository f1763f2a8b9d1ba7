/*
 * Binds MailListingFragment to its layout. The constructor looks up each required view, stores it
 * in the fragment's fields and wires the three click handlers through debouncing listeners. unbind
 * then clears those fields and listeners so the views no longer call into the fragment.
 */
package com.app.OurCommunity.view.fragment.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class MailListingFragment_ViewBinding implements Unbinder {
  private MailListingFragment target;

  private View llShareView;

  private View optionImageView;

  private View rvLeftView;

  /**
   * Each findRequired call throws when the id is missing from the layout, so binding fails at once
   * instead of leaving a null field.
   */
  public MailListingFragment_ViewBinding(final MailListingFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.noadata_screen = Utils.findRequiredViewAsType(source, R.id.noadata_screen, "field 'noadata_screen'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is kept in llShareView for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'll_shareClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", RelativeLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_shareClick();
      }
    });
    target.system_mail = Utils.findRequiredViewAsType(source, R.id.system_mail, "field 'system_mail'", CustomTextView.class);
    target.filter_image = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filter_image'", TextView.class);
    target.mail_list = Utils.findRequiredViewAsType(source, R.id.lstMails, "field 'mail_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'notifycountClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifycountClick();
      }
    });
    // rv_left only has a click method and no field, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onrvLeftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrvLeftClick();
      }
    });
  }

  @Override
  public void unbind() {
    MailListingFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noadata_screen = null;
    target.ll_share = null;
    target.system_mail = null;
    target.filter_image = null;
    target.mail_list = null;
    target.option_image = null;

    // Removing the listeners drops the anonymous classes that point at the fragment.
    llShareView.setOnClickListener(null);
    llShareView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
