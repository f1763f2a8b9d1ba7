/*
 * Binds the views of a screen built around a RecyclerView list to the fragment's fields and click
 * handlers, and undoes that binding later. The constructor takes the fragment and the root view of
 * its inflated layout, assigns each field, and attaches a listener that forwards each click to a
 * fragment method. Every view that gets a listener is also held in this binder's own fields, so
 * unbind() can detach the listeners after it has nulled the fragment's fields. The binder can only
 * be built once every required id is present under the source view. After unbind() the binder
 * cannot be used again.
 */
package com.app.OurCommunity.view.fragment.ticket.general;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links NewGeneralFragment's 8 bound fields and 5 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class NewGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound, and also marks whether binding is live: unbind() sets it to
   * null and then refuses any further call.
   */
  private NewGeneralFragment target;

  /**
   * Views with click listeners are kept here because leftmenu and cross have no field on the
   * fragment, and unbind() must still reach each of them to remove its listener.
   */
  private View leftmenuView;

  private View optionImageView;

  private View optionSearchView;

  private View crossView;

  private View moreviewView;

  public NewGeneralFragment_ViewBinding(final NewGeneralFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws, naming the field, if the id is missing under source or the view is of
    // another type, so a layout change fails at bind time instead of leaving a null field.
    target.new_general_list = Utils.findRequiredViewAsType(source, R.id.new_general_list, "field 'new_general_list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // A view that is both a field and a click target is looked up once as a plain View; that
    // instance is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a quick double tap reaches white_infoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.lay_search = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'lay_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.option_search, "field 'option_search' and method 'option_search'");
    target.option_search = Utils.castView(view, R.id.option_search, "field 'option_search'", ImageView.class);
    optionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option_search();
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.moreview, "field 'moreview' and method 'moreview'");
    target.moreview = Utils.castView(view, R.id.moreview, "field 'moreview'", LinearLayout.class);
    moreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreview();
      }
    });
    // leftmenu and cross are bound for clicks only; the fragment holds no reference to either
    // view.
    view = Utils.findRequiredView(source, R.id.leftmenu, "method 'rv_leftClick'");
    leftmenuView = view;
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
  }

  @Override
  public void unbind() {
    NewGeneralFragment target = this.target;
    // A second unbind() fails here because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so a later call is rejected even if a step below
    // throws.
    this.target = null;

    target.new_general_list = null;
    target.title = null;
    target.option_image = null;
    target.edt_search = null;
    target.lay_search = null;
    target.option_search = null;
    target.nodata = null;
    target.moreview = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the fragment.
    leftmenuView.setOnClickListener(null);
    leftmenuView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    optionSearchView.setOnClickListener(null);
    optionSearchView = null;
    crossView.setOnClickListener(null);
    crossView = null;
    moreviewView.setOnClickListener(null);
    moreviewView = null;
  }
}
