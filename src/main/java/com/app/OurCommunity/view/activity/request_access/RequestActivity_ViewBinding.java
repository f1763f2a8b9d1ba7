/*
 * Connects RequestActivity's annotated fields to views found by id under the window's decor view.
 * It also gives the allow, deny, rv_left and okk views debouncing click listeners that call
 * tv_accept, tvAltApvSendRep, back and ok. The four clickable views are kept so unbind can detach
 * their listeners. unbind also nulls the activity's view fields and works only once.
 */
package com.app.OurCommunity.view.activity.request_access;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestActivity_ViewBinding implements Unbinder {
    private RequestActivity target;

    /**
     * Kept only for unbind; rv_left and okk have no field in the activity, only a click handler.
     */
    private View allowView;
    private View denyView;
    private View rvLeftView;
    private View okkView;

    /**
     * The decor view is the window's root, so any id in the activity's layout can be found from
     * it.
     */
    public RequestActivity_ViewBinding(RequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RequestActivity_ViewBinding(final RequestActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the field in its description, if the id is absent or its view
        // has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", CustomTextView.class);
        target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", CustomTextView.class);
        target.request_content = Utils.findRequiredViewAsType(source, R.id.request_content, "field 'request_content'", CustomTextView.class);
        target.additionalInfoTxt = Utils.findRequiredViewAsType(source, R.id.additionalInfoTxt, "field 'additionalInfoTxt'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", CustomTextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", CustomTextView.class);
        target.request_img = Utils.findRequiredViewAsType(source, R.id.request_img, "field 'request_img'", ImageView.class);
        // allow is both a field and a click target, so it is found once, cast for the field, kept
        // for unbind, then given its listener.
        view = Utils.findRequiredView(source, R.id.allow, "field 'allow' and method 'tv_accept'");
        target.allow = Utils.castView(view, R.id.allow, "field 'allow'", RelativeLayout.class);
        allowView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot send the
        // allow request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_accept();
            }
        });
        view = Utils.findRequiredView(source, R.id.deny, "field 'deny' and method 'tvAltApvSendRep'");
        target.deny = Utils.castView(view, R.id.deny, "field 'deny'", RelativeLayout.class);
        denyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAltApvSendRep();
            }
        });
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
        target.request_popup = Utils.findRequiredView(source, R.id.request_popup, "field 'request_popup'");
        view = Utils.findRequiredView(source, R.id.rv_left, "method 'back'");
        rvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.okk, "method 'ok'");
        okkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
    }

    @Override
    public void unbind() {
        RequestActivity target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.user_name = null;
        target.id_number = null;
        target.request_content = null;
        target.additionalInfoTxt = null;
        target.titleTv = null;
        target.timer = null;
        target.request_img = null;
        target.allow = null;
        target.deny = null;
        target.user_img = null;
        target.request_popup = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        allowView.setOnClickListener(null);
        allowView = null;
        denyView.setOnClickListener(null);
        denyView = null;
        rvLeftView.setOnClickListener(null);
        rvLeftView = null;
        okkView.setOnClickListener(null);
        okkView = null;
    }
}
