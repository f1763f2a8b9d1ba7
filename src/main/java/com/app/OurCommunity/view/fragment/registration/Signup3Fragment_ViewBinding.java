/*
 * Binds `title`, `iv_image` and `list_vehicle` on a Signup3Fragment and wires the clicks on
 * `rv_left`, `next` and `add_vehicle` to `rv_leftClick`, `tv_create_acctClick` and
 * `add_vehicleClick`. Every lookup throws if its id is missing or the view has the wrong type.
 * `unbind` reverses the bindings once and throws if called again.
 */
package com.app.OurCommunity.view.fragment.registration;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class Signup3Fragment_ViewBinding implements Unbinder {
  private Signup3Fragment target;

  /**
   * These references exist only so `unbind` can detach the listeners; the fragment has no fields
   * for these three views.
   */
  private View rvLeftView;
  private View nextView;
  private View addVehicleView;

  public Signup3Fragment_ViewBinding(final Signup3Fragment target, View source) {
    this.target = target;

    // These fields must be set before `onCreateView` continues, since it uses `title` and
    // `list_vehicle` right after binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.list_vehicle = Utils.findRequiredViewAsType(source, R.id.list_vehicle, "field 'list_vehicle'", RecyclerView.class);
    View view;

    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    rvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.rv_leftClick();
      }
    });



      view = Utils.findRequiredView(source, R.id.next, "method 'tv_create_acctClick'");
    nextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.tv_create_acctClick();
          }
      });

      view = Utils.findRequiredView(source, R.id.add_vehicle, "method 'add_vehicleClick'");
      addVehicleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.add_vehicleClick();
          }
      });


  }

  @Override
  public void unbind() {
    Signup3Fragment target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_image = null;
    target.list_vehicle = null;

    // Each listener captures `target`, so removing it stops these views from holding on to the
    // fragment.
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addVehicleView.setOnClickListener(null);
    addVehicleView = null;
  }
}
