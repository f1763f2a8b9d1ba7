/*
 * Connects the fragment's fields and click handlers to views in its inflated layout, and
 * disconnects them on unbind. Each field is looked up by id and cast to its declared type, and the
 * lookup fails with a message naming the field when the view is missing or of another type. The
 * six clickable views are kept in private fields so unbind can remove their listeners. Each
 * listener forwards a tap to the matching fragment method through a debouncing wrapper.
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

public class AddVisitorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null target to tell that the
   * bindings were already cleared.
   */
  private AddVisitorFragment target;

  /**
   * This and the next five fields hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View etCountryCodeView;

  private View tvAddvisitorView;

  private View optionImageView;

  private View textbottomView;

  private View rvLeftView;

  private View addContactView;

  /**
   * The fragment must not use its bound fields before this runs. textbottom, rv_left and
   * addContact are required even though no field holds them, so a layout without those ids fails
   * here.
   */
  public AddVisitorFragment_ViewBinding(final AddVisitorFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // Looked up once as a plain view and then cast, so the same view gets both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.et_country_code, "field 'et_country_code' and method 'et_country_codeClick'");
    target.et_country_code = Utils.castView(view, R.id.et_country_code, "field 'et_country_code'", CustomTextView.class);
    etCountryCodeView = view;
    // The debouncing wrapper keeps a quick double tap from calling the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_country_codeClick();
      }
    });
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", CustomTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addvisitor, "field 'tv_addvisitor' and method 'saveVisitor'");
    target.tv_addvisitor = Utils.castView(view, R.id.tv_addvisitor, "field 'tv_addvisitor'", RelativeLayout.class);
    tvAddvisitorView = view;
    // Taps on the save row start saveVisitor and, through it, the validation and submission chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveVisitor();
      }
    });
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.registedno = Utils.findRequiredViewAsType(source, R.id.registedno, "field 'registedno'", EditText.class);
    target.sur_name = Utils.findRequiredViewAsType(source, R.id.sur_name, "field 'sur_name'", EditText.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", EditText.class);
    target.email_address = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'email_address'", EditText.class);
    target.friendsfamily = Utils.findRequiredViewAsType(source, R.id.friendsfamily, "field 'friendsfamily'", EditText.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.option_image, "field 'option_image' and method 'white_infoClick'");
    target.option_image = Utils.castView(view, R.id.option_image, "field 'option_image'", ImageView.class);
    optionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.white_infoClick();
      }
    });
    // Only the click handler is wired for this view; the lookup still throws if the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.textbottom, "method 'textbottomClick'");
    textbottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textbottomClick();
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
    view = Utils.findRequiredView(source, R.id.addContact, "method 'onClick'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddVisitorFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its methods must not run against them
    // once unbind has returned.
    target.title = null;
    target.name = null;
    target.et_country_code = null;
    target.update = null;
    target.text2 = null;
    target.tv_addvisitor = null;
    target.edtContact = null;
    target.registedno = null;
    target.sur_name = null;
    target.id_number = null;
    target.email_address = null;
    target.friendsfamily = null;
    target.img_logo = null;
    target.option_image = null;

    // Each listener is removed before its stored view is dropped, so a late tap can no longer
    // reach the fragment.
    etCountryCodeView.setOnClickListener(null);
    etCountryCodeView = null;
    tvAddvisitorView.setOnClickListener(null);
    tvAddvisitorView = null;
    optionImageView.setOnClickListener(null);
    optionImageView = null;
    textbottomView.setOnClickListener(null);
    textbottomView = null;
    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
