/*
 * Binds a Signup2Fragment's views to its fields and sends clicks on seven views to its handler
 * methods, and `unbind` undoes both. The constructor finds each view by id under `source` and
 * assigns it to the target. For each clickable view it also keeps a private reference, so that
 * `unbind` can detach the listener later. Every lookup is required: a missing id or a view of the
 * wrong type throws during binding, and the message carries the quoted field or method name.
 * `unbind` works once; a second call throws because it clears `target` first.
 */
package com.app.OurCommunity.view.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class Signup2Fragment_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null means the bindings have already been cleared.
   */
  private Signup2Fragment target;

  /**
   * These references exist only so `unbind` can remove the click listeners. For `rv_left` and
   * `next` they are the only references kept, since the fragment has no field for those views.
   */
  private View additionalUserView;
  private View tenantView;
  private View ownerResideView;
  private View ownerLeaseView;
  private View typeView;
  private View rvLeftView;
  private View nextView;

  public Signup2Fragment_ViewBinding(final Signup2Fragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_additional_user, "field 'tvAdditionalUser' and method 'onAdditionalSelected'");
    target.tvAdditionalUser = Utils.castView(view, R.id.tv_additional_user, "field 'tvAdditionalUser'", CustomTextView.class);
    additionalUserView = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until its re-enable
    // post runs on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onAdditionalSelected();
      }
    });
      view = Utils.findRequiredView(source, R.id.tv_tenant, "field 'tvTenant' and method 'onTenantSelected'");
      target.tvTenant = Utils.castView(view, R.id.tv_tenant, "field 'tvTenant'", CustomTextView.class);
      tenantView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onTenantSelected();
          }
      });
    view = Utils.findRequiredView(source, R.id.tv_owner_reside, "field 'tvOwnerReside' and method 'ontvOwnerResideClick'");
    target.tvOwnerReside = Utils.castView(view, R.id.tv_owner_reside, "field 'tvOwnerReside'", CustomTextView.class);
    ownerResideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.ontvOwnerResideClick();
      }
    });
    // The owner-lease view calls `onOwnerResideClick`, while the owner-reside view above calls
    // `ontvOwnerResideClick`; keep both names in step with the fragment's methods.
    view = Utils.findRequiredView(source, R.id.tv_owner_lease, "field 'tvOwnerLease' and method 'onOwnerResideClick'");
    target.tvOwnerLease = Utils.castView(view, R.id.tv_owner_lease, "field 'tvOwnerLease'", CustomTextView.class);
    ownerLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onOwnerResideClick();
      }
    });

    // These are plain field lookups with no listener, so `unbind` only nulls them on the target.
    target.linByRental = Utils.findRequiredViewAsType(source, R.id.layout_radiobutton, "field 'linByRental'", LinearLayout.class);
    target.layout_agencyname = Utils.findRequiredViewAsType(source, R.id.layout_agencyname, "field 'layout_agencyname'", LinearLayout.class);
    target.leaseproperty = Utils.findRequiredViewAsType(source, R.id.leaseproperty, "field 'leaseproperty'", RadioGroup.class);
    target.agency_name = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'agency_name'", EditText.class);
    target.button_self = Utils.findRequiredViewAsType(source, R.id.button_self, "field 'button_self'", RadioButton.class);
    target.button_agent = Utils.findRequiredViewAsType(source, R.id.button_agent, "field 'button_agent'", RadioButton.class);

    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'typeClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", CustomTextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.typeClick();
      }
    });

    // `rv_left` and `next` are looked up only to attach click handlers; their views are not stored
    // on the fragment.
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

  }

  @Override
  public void unbind() {
    Signup2Fragment target = this.target;
    // Guards against a second `unbind`; by then `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAdditionalUser = null;
    target.tvTenant = null;
    target.tvOwnerReside = null;
    target.tvOwnerLease = null;
    target.linByRental = null;
    target.layout_agencyname = null;
    target.leaseproperty = null;
    target.agency_name = null;
    target.button_self = null;
    target.button_agent = null;
    target.tv_type = null;

    // Each anonymous listener captures `target`, so clearing it stops these views from referencing
    // the fragment after unbinding.
    additionalUserView.setOnClickListener(null);
    additionalUserView = null;
    tenantView.setOnClickListener(null);
    tenantView = null;
    ownerResideView.setOnClickListener(null);
    ownerResideView = null;
    ownerLeaseView.setOnClickListener(null);
    ownerLeaseView = null;

    typeView.setOnClickListener(null);
    typeView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
