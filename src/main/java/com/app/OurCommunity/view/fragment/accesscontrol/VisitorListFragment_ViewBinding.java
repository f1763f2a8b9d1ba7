/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks to its handler methods through ButterKnife's DebouncingOnClickListener, which drops
 * clicks that come too close together. The constructor does every lookup at once, and a missing or
 * wrongly typed view makes the Utils calls throw with the quoted field description. unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class VisitorListFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; null after unbind.
   */
  private VisitorListFragment target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View textbottomView;
  private View tvVisitorView;
  private View tvclickUnLinkView;
  private View filterImageView;
  private View rvLeftView;

  public VisitorListFragment_ViewBinding(final VisitorListFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.textbottom, "field 'textbottom' and method 'textbottomClick'");
    target.textbottom = Utils.castView(view, R.id.textbottom, "field 'textbottom'", CustomTextView.class);
    textbottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textbottomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor, "field 'tv_visitor' and method 'tv_visitorClick'");
    target.tv_visitor = Utils.castView(view, R.id.tv_visitor, "field 'tv_visitor'", RelativeLayout.class);
    tvVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_visitorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvclickUnLink, "field 'tvclickUnLink' and method 'tvUnLinkClick'");
    target.tvclickUnLink = Utils.castView(view, R.id.tvclickUnLink, "field 'tvclickUnLink'", RelativeLayout.class);
    tvclickUnLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnLinkClick();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    view = Utils.findRequiredView(source, R.id.filter_image, "field 'filter_image' and method 'filter_imageClick'");
    target.filter_image = Utils.castView(view, R.id.filter_image, "field 'filter_image'", TextView.class);
    filterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_imageClick();
      }
    });
    target.acces_visitor_list = Utils.findRequiredViewAsType(source, R.id.acces_visitor_list, "field 'acces_visitor_list'", RecyclerView.class);
    // rv_left has a click handler but no field, so it is kept only in rvLeftView.
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorListFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textbottom = null;
    target.tv_visitor = null;
    target.tvclickUnLink = null;
    target.search = null;
    target.img_logo = null;
    target.nodata = null;
    target.filter_image = null;
    target.acces_visitor_list = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // fragment.
    textbottomView.setOnClickListener(null);
    textbottomView = null;
    tvVisitorView.setOnClickListener(null);
    tvVisitorView = null;
    tvclickUnLinkView.setOnClickListener(null);
    tvclickUnLinkView = null;
    filterImageView.setOnClickListener(null);
    filterImageView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
