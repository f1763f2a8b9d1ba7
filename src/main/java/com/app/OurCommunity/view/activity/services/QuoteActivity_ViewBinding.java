/*
 * Binds QuoteActivity to its layout in the Butter Knife manner. The constructor finds the views by
 * id in the given root, stores them in the activity's fields and attaches debounced click handlers
 * that call uncheckClick, checkClick and tvQSendReport. unbind reverses this. The clicked views
 * are kept in fields here so that unbind can still detach their listeners after the activity's own
 * references are cleared.
 */
package com.app.OurCommunity.view.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  private View uncheckView;

  private View checkView;

  private View sendReportView;

  public QuoteActivity_ViewBinding(QuoteActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    target.tvUpLoadImg = Utils.findRequiredViewAsType(source, R.id.tvUpLoadImg, "field 'tvUpLoadImg'", TextView.class);
    target.customTextViewtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'customTextViewtitle'", CustomTextView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", LinearLayout.class);
    View view;
    // A missing id makes the lookup throw, and the string names the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.uncheck, "field 'uncheck' and method 'uncheckClick'");
    target.uncheck = Utils.castView(view, R.id.uncheck, "field 'uncheck'", ImageView.class);
    uncheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uncheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'checkClick'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkClick();
      }
    });
    // tvQSendReport is bound only for its click and has no activity field, so only this class
    // holds its reference.
    view = Utils.findRequiredView(source, R.id.tvQSendReport, "method 'tvQSendReport'");
    sendReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvQSendReport();
      }
    });
  }

  @Override
  public void unbind() {
    QuoteActivity target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpLoadImg = null;
    target.customTextViewtitle = null;
    target.rv_left = null;
    target.uncheck = null;
    target.check = null;

    uncheckView.setOnClickListener(null);
    uncheckView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    sendReportView.setOnClickListener(null);
    sendReportView = null;
  }
}
