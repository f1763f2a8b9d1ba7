/*
 * Connects ImportantNoticeFragment to its inflated layout. The constructor looks up the title,
 * request row, info icon and back control, assigns the first three to the fragment's fields, and
 * routes clicks on the last three to the fragment's handlers. It keeps references to the clicked
 * views so that unbind can detach their listeners and clear the fragment's fields. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class ImportantNoticeFragment_ViewBinding implements Unbinder {

    private ImportantNoticeFragment target;
    private View tvRequestView;
    private View optionImageView;

    public ImportantNoticeFragment_ViewBinding(final ImportantNoticeFragment target, View source) {

        this.target = target;

        // findRequiredView throws when the id is absent from the layout, naming the field or
        // method in its message, so a layout change that drops a view fails at bind time.
        target.title = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        View resId = Utils.findRequiredView(source, R.id.tv_request, "field 'tv_request' and method 'tv_reportClick'");

        target.tv_request = (RelativeLayout) Utils.castView(resId, R.id.tv_request, "field 'tv_request'", RelativeLayout.class);
        this.tvRequestView = resId;

        // The debouncing listener drops rapid repeat clicks, so one burst of taps opens one
        // dialog.
        resId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_reportClick();
            }
        });

        View resId2 = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
        target.option_image = (ImageView) Utils.castView(resId2, R.id.option_image, "field 'option_image'", ImageView.class);

        this.optionImageView = resId2;
        resId2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.white_infoClick();
            }
        });

        // The back control is bound only for its click and is never assigned to a fragment field.
        View resId3 = Utils.findRequiredView(source, R.id.rv_left, "method 'onBackButtonClick'");
        this.rvLeftView = resId3;

        resId3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick();
            }
        });

    }

    /**
     * Kept only so unbind can remove the back control's listener.
     */
    private View rvLeftView;

    @Override
    public void unbind() {

        ImportantNoticeFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // Clearing target first is what makes a second unbind fail at the null check above.
            this.target = null;

            target.title = null;
            target.tv_request = null;
            target.option_image = null;

            // Removing listeners stops clicks from reaching the fragment after its fields have
            // been nulled.
            this.tvRequestView.setOnClickListener(null);
            this.tvRequestView = null;

            this.optionImageView.setOnClickListener(null);
            this.optionImageView = null;

            this.rvLeftView.setOnClickListener(null);
            this.rvLeftView = null;

        }

    }
}
