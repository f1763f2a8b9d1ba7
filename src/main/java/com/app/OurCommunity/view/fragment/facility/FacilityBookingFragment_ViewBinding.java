/*
 * Connects FacilityBookingFragment to its inflated layout: the constructor looks up each view by
 * id, stores it in the fragment's fields and attaches click listeners that call the fragment's
 * handler methods. Views that only take clicks are kept here so unbind can remove their listeners.
 * unbind nulls the fragment's view fields and detaches every listener, and it may run only once.
 */
package com.app.OurCommunity.view.fragment.facility;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;

public class FacilityBookingFragment_ViewBinding implements Unbinder {
    private FacilityBookingFragment target;

    /**
     * Kept only so unbind can reach these views and remove their listeners.
     */
    private View optionImageView;
    private View llDateView;
    private View startTimeView;
    private View endTimeView;
    private View rvLeftView;
    private View tvReportView;

    public FacilityBookingFragment_ViewBinding(final FacilityBookingFragment target, View source) {
        this.target = target;

        // The required lookups fail as soon as the binding is made when an id is missing from the
        // layout, rather than later on first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.facility_pic = Utils.findRequiredViewAsType(source, R.id.facility_pic, "field 'facility_pic'", ImageView.class);
        target.iv_calling = Utils.findRequiredViewAsType(source, R.id.iv_calling, "field 'iv_calling'", ImageView.class);
        target.facility_name = Utils.findRequiredViewAsType(source, R.id.facility_name, "field 'facility_name'", CustomTextView.class);
        target.start_end_time = Utils.findRequiredViewAsType(source, R.id.start_end_time, "field 'start_end_time'", CustomTextView.class);
        target.booking_date = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'booking_date'", CustomTextView.class);
        target.ss_time = Utils.findRequiredViewAsType(source, R.id.ss_time, "field 'ss_time'", CustomTextView.class);
        target.end_times = Utils.findRequiredViewAsType(source, R.id.end_times, "field 'end_times'", CustomTextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MyEditView.class);
        // option_image is both a field and a click target, so it is looked up once and then cast
        // to the field type.
        View view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
        target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
        optionImageView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not open two pickers or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.white_infoClick();
            }
        });
        // The remaining ids only forward clicks; their views are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'll_dateClick'");
        llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_dateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time, "method 'sstart_timeClick'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sstart_timeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "method 'end_timeClick'");
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.end_timeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
        rvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_leftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'tv_bookingClick'");
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_bookingClick();
            }
        });
    }

    /**
     * The target is cleared first so that a second call fails with the exception. Removing the
     * listeners matters because each anonymous listener holds the fragment, and a view that
     * outlives the binding would otherwise keep it reachable.
     */
    @Override
    public void unbind() {
        FacilityBookingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.facility_pic = null;
        target.iv_calling = null;
        target.facility_name = null;
        target.start_end_time = null;
        target.booking_date = null;
        target.ss_time = null;
        target.end_times = null;
        target.message = null;
        target.option_image = null;

        optionImageView.setOnClickListener(null);
        optionImageView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        rvLeftView.setOnClickListener(null);
        rvLeftView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
