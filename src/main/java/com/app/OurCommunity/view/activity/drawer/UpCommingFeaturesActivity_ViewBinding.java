/*
 * Connects UpCommingFeaturesActivity to its layout. The constructor stores the title and
 * feature_list views in the activity's fields. It also sets debouncing click listeners that call
 * rv_leftClick for rv_left and onSuggestSomethingClick for tv_suggest. The two clicked views are
 * kept so unbind can detach their listeners; unbind also nulls the fields and works only once.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class UpCommingFeaturesActivity_ViewBinding implements Unbinder {
  private UpCommingFeaturesActivity target;

  /**
   * Holds the rv_left view so unbind can clear its click listener.
   */
  private View view2131362857;

  /**
   * Holds the tv_suggest view for the same purpose.
   */
  private View view2131363228;

  @UiThread
  public UpCommingFeaturesActivity_ViewBinding(UpCommingFeaturesActivity target) {
    // Uses the window's decor view as root, so setContentView must be called before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpCommingFeaturesActivity_ViewBinding(final UpCommingFeaturesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.feature_list = Utils.findRequiredViewAsType(source, R.id.feature_list, "field 'feature_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'onSuggestSomethingClick'");
    view2131363228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestSomethingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpCommingFeaturesActivity target = this.target;
    // target is set to null just below, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.feature_list = null;

    view2131362857.setOnClickListener(null);
    view2131362857 = null;
    view2131363228.setOnClickListener(null);
    view2131363228 = null;
  }
}
