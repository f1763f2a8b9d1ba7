/*
 * Connects FeedWebViewActivity's annotated view fields and its click handler to views found under
 * a root view, and takes that wiring apart again in unbind. Each lookup is required, so
 * construction throws rather than leaving a null field when an id is absent from the layout.
 * Construction must therefore come after the layout is set.
 */
package com.app.OurCommunity.view.activity.new_homeview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class FeedWebViewActivity_ViewBinding implements Unbinder {
  private FeedWebViewActivity target;

  /**
   * Kept so unbind can remove the click listener from the very view it was attached to.
   */
  private View view2131362857;

  public FeedWebViewActivity_ViewBinding(FeedWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedWebViewActivity_ViewBinding(final FeedWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.imgWebView = Utils.findRequiredViewAsType(source, R.id.imgWebView, "field 'imgWebView'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'topTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'rv_leftClick'");
    view2131362857 = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap does not call
    // rv_leftClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedWebViewActivity target = this.target;
    // target is cleared just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWebView = null;
    target.progress_bar = null;
    target.topTitle = null;

    // Detaching the listener drops the view's reference to the activity, which the listener holds
    // through the captured target.
    view2131362857.setOnClickListener(null);
    view2131362857 = null;
  }
}
