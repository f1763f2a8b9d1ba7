/*
 * Binds a ValidateUserFragment's layout views to its fields and routes clicks on four views to its
 * handler methods. The constructor looks up each view by id and keeps each clickable view
 * privately. unbind later clears the fragment's fields and removes those listeners. Binding runs
 * once per inflated layout, and unbind may run only once after it.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class ValidateUserFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ValidateUserFragment target;

    private View etCountryCodeView;

    private View tvReportView;

    private View optionImageView;

    private View rvLeftView;

    public ValidateUserFragment_ViewBinding(final ValidateUserFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent or the view has the wrong class, so a mismatched layout fails here at
        // bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.et_country_code, "field 'et_country_code' and method 'et_country_codeClick'");
        target.et_country_code = Utils.castView(view, R.id.et_country_code, "field 'et_country_code'", CustomTextView.class);
        etCountryCodeView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap runs et_country_codeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.et_country_codeClick();
            }
        });
        target.idnumber = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", EditText.class);
        target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onSubmitBtnClick'");
        target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", RelativeLayout.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
        target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
        optionImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.white_infoClick();
            }
        });
        // rv_left has no field on the fragment, so this binding holds the only reference, used to
        // detach its listener.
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
        ValidateUserFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.et_country_code = null;
        target.idnumber = null;
        target.edtContact = null;
        target.tv_report = null;
        target.option_image = null;

        // The listeners are anonymous classes that captured target, so removing them stops these
        // views from keeping the fragment reachable.
        etCountryCodeView.setOnClickListener(null);
        etCountryCodeView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        optionImageView.setOnClickListener(null);
        optionImageView = null;
        rvLeftView.setOnClickListener(null);
        rvLeftView = null;
    }
}
