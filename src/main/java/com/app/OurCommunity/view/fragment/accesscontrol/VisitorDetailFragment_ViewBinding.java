/*
 * Binds a VisitorDetailFragment's layout views to its fields and routes clicks on nine views to
 * its handler methods. Display-only views, such as the name, number, date, the nine visitor code
 * labels, the logo and the barcode image, are only looked up and cast into fields. Each clickable
 * view is also stored privately so unbind can detach its listener after clearing the fragment's
 * fields. The constructor must run on an inflated layout that holds every id it asks for, and
 * unbind may follow only once.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class VisitorDetailFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here means the bindings were already cleared.
     */
    private VisitorDetailFragment target;

    /**
     * Each of these nine views carries a click listener; they are kept only so unbind can remove
     * it.
     */
    private View tvImpNoticeView;

    private View editLatestrequetView;

    private View editView;

    private View deleteLayView;

    private View optionImageView;

    private View rvLeftView;

    private View llDeleteView;

    private View tvGetaccessView;

    private View tvShareView;

    public VisitorDetailFragment_ViewBinding(final VisitorDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException with the quoted description if the id
        // is missing or the view is not the requested class, so the first bad id aborts the whole
        // binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", CustomTextView.class);
        target.detailview = Utils.findRequiredViewAsType(source, R.id.detailview, "field 'detailview'", LinearLayout.class);
        target.numberid = Utils.findRequiredViewAsType(source, R.id.numberid, "field 'numberid'", CustomTextView.class);
        // The layout id is date while the fragment field is dates; the description string names
        // the field, not the id.
        target.dates = Utils.findRequiredViewAsType(source, R.id.date, "field 'dates'", CustomTextView.class);
        target.tv_visitorcode = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode, "field 'tv_visitorcode'", CustomTextView.class);
        target.tv_visitorcode2 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode2, "field 'tv_visitorcode2'", CustomTextView.class);
        target.tv_visitorcode3 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode3, "field 'tv_visitorcode3'", CustomTextView.class);
        target.tv_visitorcode4 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode4, "field 'tv_visitorcode4'", CustomTextView.class);
        target.tv_visitorcode5 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode5, "field 'tv_visitorcode5'", CustomTextView.class);
        target.tv_visitorcode6 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode6, "field 'tv_visitorcode6'", CustomTextView.class);
        target.tv_visitorcode7 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode7, "field 'tv_visitorcode7'", CustomTextView.class);
        // Lookups are independent of one another, so binding code 9 before code 8 has no effect on
        // the result.
        target.tv_visitorcode9 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode9, "field 'tv_visitorcode9'", CustomTextView.class);
        target.tv_visitorcode8 = Utils.findRequiredViewAsType(source, R.id.tv_visitorcode8, "field 'tv_visitorcode8'", CustomTextView.class);
        target.last_request = Utils.findRequiredViewAsType(source, R.id.last_request, "field 'last_request'", CustomTextView.class);
        // Here the field and the click handler share the name tv_imp_notice; both the cast and the
        // listener use the same found view.
        view = Utils.findRequiredView(source, R.id.tv_imp_notice, "field 'tv_imp_notice' and method 'tv_imp_notice'");
        target.tv_imp_notice = Utils.castView(view, R.id.tv_imp_notice, "field 'tv_imp_notice'", CustomTextView.class);
        tvImpNoticeView = view;
        // The debouncing listener ignores a click that comes while an earlier debounced click is
        // still pending, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_imp_notice();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_latestrequet, "field 'edit_latestrequet' and method 'edit_latestrequetClick'");
        target.edit_latestrequet = Utils.castView(view, R.id.edit_latestrequet, "field 'edit_latestrequet'", RelativeLayout.class);
        editLatestrequetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit_latestrequetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'editClick'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editClick();
            }
        });
        // delete_lay is held as an ImageView and also triggers a method of the same name, separate
        // from the ll_delete handler bound below.
        view = Utils.findRequiredView(source, R.id.delete_lay, "field 'delete_lay' and method 'delete_lay'");
        target.delete_lay = Utils.castView(view, R.id.delete_lay, "field 'delete_lay'", ImageView.class);
        deleteLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete_lay();
            }
        });
        // img_logo and iv_barcode get no listener, so they have no private copy and unbind only
        // nulls their fields.
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        target.iv_barcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'iv_barcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
        target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
        optionImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.white_infoClick();
            }
        });
        // From here on, the four views are bound for clicks only; the fragment has no fields for
        // rv_left, ll_delete, tv_getaccess or tv_share.
        view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
        rvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_leftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'll_delete'");
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getaccess, "method 'tv_getaccessClick'");
        tvGetaccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_getaccessClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'tv_shareClick'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_shareClick();
            }
        });
    }

    /**
     * Undoes the constructor: clears every field it set on the fragment, then detaches every
     * listener it added.
     */
    @Override
    public void unbind() {
        VisitorDetailFragment target = this.target;
        // Calling unbind twice reaches this check with target null and throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding views of a layout that is no longer
        // bound.
        target.title = null;
        target.name = null;
        target.number = null;
        target.detailview = null;
        target.numberid = null;
        target.dates = null;
        target.tv_visitorcode = null;
        target.tv_visitorcode2 = null;
        target.tv_visitorcode3 = null;
        target.tv_visitorcode4 = null;
        target.tv_visitorcode5 = null;
        target.tv_visitorcode6 = null;
        target.tv_visitorcode7 = null;
        target.tv_visitorcode9 = null;
        target.tv_visitorcode8 = null;
        target.last_request = null;
        target.tv_imp_notice = null;
        target.edit_latestrequet = null;
        target.edit = null;
        target.delete_lay = null;
        target.img_logo = null;
        target.iv_barcode = null;
        target.option_image = null;

        // Each listener captured target, so it must be removed; otherwise a view that outlives the
        // binding would still keep the fragment reachable.
        tvImpNoticeView.setOnClickListener(null);
        tvImpNoticeView = null;
        editLatestrequetView.setOnClickListener(null);
        editLatestrequetView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteLayView.setOnClickListener(null);
        deleteLayView = null;
        optionImageView.setOnClickListener(null);
        optionImageView = null;
        rvLeftView.setOnClickListener(null);
        rvLeftView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        tvGetaccessView.setOnClickListener(null);
        tvGetaccessView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
