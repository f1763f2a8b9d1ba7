/*
 * Wires VehicleInfoActivity's layout to its fields and click methods as ButterKnife binding code.
 * The constructor looks up each view under the given root, assigns seven fields and attaches
 * debounced listeners that call white_infoClick, rv_leftClick and tv_addpetClick. It keeps the
 * three clicked views so unbind can detach their listeners, and unbind clears everything and
 * refuses a second call.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class VehicleInfoActivity_ViewBinding implements Unbinder {
    private VehicleInfoActivity target;

    /**
     * Clicked views are held only so unbind can remove their listeners.
     */
    private View optionImageView;

    private View rvLeftView;

    private View tvVehicleView;

    public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target) {
        // Without an explicit root, lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VehicleInfoActivity_ViewBinding(final VehicleInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time when a view is missing or has another type,
        // naming the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.tv_vehicle_count = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_count, "field 'tv_vehicle_count'", CustomTextView.class);
        target.veh_content = Utils.findRequiredViewAsType(source, R.id.veh_content, "field 'veh_content'", CustomTextView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.vehicle_info_list = Utils.findRequiredViewAsType(source, R.id.vehicle_info_list, "field 'vehicle_info_list'", RecyclerView.class);
        // option_image is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
        target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
        optionImageView = view;
        // The debouncing listener ignores taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.white_infoClick();
            }
        });
        target.adaptersetup = Utils.findRequiredViewAsType(source, R.id.adaptersetup, "field 'adaptersetup'", RelativeLayout.class);
        // rv_left and tv_vehicle have no fields; they are looked up only to attach listeners.
        view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
        rvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_leftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle, "method 'tv_addpetClick'");
        tvVehicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_addpetClick();
            }
        });
    }

    @Override
    public void unbind() {
        VehicleInfoActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_vehicle_count = null;
        target.veh_content = null;
        target.ll_no_data = null;
        target.vehicle_info_list = null;
        target.option_image = null;
        target.adaptersetup = null;

        optionImageView.setOnClickListener(null);
        optionImageView = null;
        rvLeftView.setOnClickListener(null);
        rvLeftView = null;
        tvVehicleView.setOnClickListener(null);
        tvVehicleView = null;
    }
}
