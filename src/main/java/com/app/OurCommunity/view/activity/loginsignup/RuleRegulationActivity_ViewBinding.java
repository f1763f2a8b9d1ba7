/*
 * Binds RuleRegulationActivity's title text and rules RecyclerView, casting each to its declared
 * type and failing if either is missing or of the wrong type. It also sends debounced clicks on
 * the left toolbar button to rv_leftClick. The one-argument constructor searches the whole window.
 * unbind nulls both fields, removes the listener and throws if it runs a second time.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class RuleRegulationActivity_ViewBinding implements Unbinder {
  private RuleRegulationActivity target;

  private View rvLeftView;

  public RuleRegulationActivity_ViewBinding(RuleRegulationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleRegulationActivity_ViewBinding(final RuleRegulationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    // The RecyclerView must be bound here because onCreate configures it right after binding.
    target.rules_list = Utils.findRequiredViewAsType(source, R.id.rules_list, "field 'rules_list'", RecyclerView.class);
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
    // Kept in a local so the activity's fields can be cleared after this binding's reference is
    // dropped.
    RuleRegulationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rules_list = null;

    rvLeftView.setOnClickListener(null);
    rvLeftView = null;
  }
}
