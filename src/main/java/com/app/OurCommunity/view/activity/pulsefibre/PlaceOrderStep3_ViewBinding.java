/*
 * Butter Knife binding for PlaceOrderStep3. The constructor looks up each view id in the source
 * view, writes the typed views into the activity's fields and attaches click listeners that call
 * the matching activity methods. It keeps every clicked view so that unbind can detach the
 * listeners. Construction and unbinding belong on the UI thread, and unbind must follow
 * construction.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Links PlaceOrderStep3's 8 bound fields and 8 click handlers to their views;
 * unbind() clears them again and may run only once.
 */
public class PlaceOrderStep3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PlaceOrderStep3 target;

  /**
   * Kept only to clear its listener later; tvUpLoadImg1 has no field in the activity.
   */
  private View tvUpLoadImg1View;

  private View tvUpLoadImg2View;

  private View image2View;

  private View image3View;

  private View tvUpLoadImg3View;

  private View rvLeftView;

  private View tvSubmitBtnView;

  private View tvSaveBtnView;

  /**
   * Binds against the activity's whole window, so every id must exist somewhere in its decor view.
   */
  @UiThread
  public PlaceOrderStep3_ViewBinding(PlaceOrderStep3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderStep3_ViewBinding(final PlaceOrderStep3 target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.cartlist = Utils.findRequiredViewAsType(source, R.id.cartlist, "field 'cartlist'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", CustomTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'image2'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled,
    // so a double tap runs image2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'image3'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg2, "field 'tvUpLoadImg2' and method 'tvUpLoadImg2'");
    target.tvUpLoadImg2 = Utils.castView(view, R.id.tvUpLoadImg2, "field 'tvUpLoadImg2'", CustomTextView.class);
    tvUpLoadImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg3, "field 'tvUpLoadImg3' and method 'tvUpLoadImg3'");
    target.tvUpLoadImg3 = Utils.castView(view, R.id.tvUpLoadImg3, "field 'tvUpLoadImg3'", CustomTextView.class);
    tvUpLoadImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImg3();
      }
    });
    // Only a handler and no field, so the view is found without a cast.
    view = Utils.findRequiredView(source, R.id.tvUpLoadImg1, "method 'tvUpLoadImg1'");
    tvUpLoadImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpLoadImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_left'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "method 'tv_submit_btn'");
    tvSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'tv_save_btn'");
    tvSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_save_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderStep3 target = this.target;
    // Clearing target first makes a second unbind fail here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no views after unbinding.
    target.title = null;
    target.cartlist = null;
    target.total = null;
    target.image = null;
    target.image2 = null;
    target.image3 = null;
    target.tvUpLoadImg2 = null;
    target.tvUpLoadImg3 = null;

    // Removing the listeners drops their references to target, then the kept views are released.
    tvUpLoadImg1View.setOnClickListener(null);
    tvUpLoadImg1View = null;
    tvUpLoadImg2View.setOnClickListener(null);
    tvUpLoadImg2View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    tvUpLoadImg3View.setOnClickListener(null);
    tvUpLoadImg3View = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
    tvSaveBtnView.setOnClickListener(null);
    tvSaveBtnView = null;
  }
}
