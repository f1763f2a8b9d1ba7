/*
 * Connects AccessMainFragment's annotated fields and click methods to views found in an inflated
 * layout, and undoes the connection on unbind. The constructor looks up each id in the source view
 * and writes the typed view into the fragment field. For each clickable id it keeps the view in a
 * private field and attaches a debouncing listener that calls the matching fragment method. unbind
 * nulls the fragment fields and detaches every listener the constructor attached.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AccessMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private AccessMainFragment target;

  private View tvContinueView;

  private View optionImageView;

  private View rvLeftView;

  private View tvImpNoticeView;

  private View checkedLayView;

  private View checkedLay2View;

  public AccessMainFragment_ViewBinding(final AccessMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, with the description string
    // naming the field or method, so a layout missing any of these ids cannot be bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // tv_continue is both a field and a click target: the same view is cast for the field and kept
    // in tvContinueView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'rtv_continueClick'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", RelativeLayout.class);
    tvContinueView = view;
    // The debouncing listener filters taps that arrive in quick succession before forwarding to
    // rtv_continueClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_continueClick();
      }
    });
    target.uncheck = Utils.findRequiredViewAsType(source, R.id.uncheck, "field 'uncheck'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    target.uncheck1 = Utils.findRequiredViewAsType(source, R.id.uncheck1, "field 'uncheck1'", TextView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    // rv_left, tv_imp_notice and both checkbox rows are click targets only, with no matching field
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onBackButtonClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imp_notice, "method 'onSingleEntryClick'");
    tvImpNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSingleEntryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checked_lay, "method 'uncheckClick'");
    checkedLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uncheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checked_lay2, "method 'uncheckClick1'");
    checkedLay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uncheckClick1();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the target first so any later unbind fails fast, then releases the view references
    // and listeners so the fragment holds no views from this layout.
    AccessMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_continue = null;
    target.uncheck = null;
    target.check = null;
    target.uncheck1 = null;
    target.check1 = null;
    target.option_image = null;

    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    tvImpNoticeView.setOnClickListener(null);
    tvImpNoticeView = null;
    checkedLayView.setOnClickListener(null);
    checkedLayView = null;
    checkedLay2View.setOnClickListener(null);
    checkedLay2View = null;
  }
}
