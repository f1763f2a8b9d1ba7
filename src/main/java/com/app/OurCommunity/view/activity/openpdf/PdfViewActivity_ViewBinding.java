/*
 * Connects PdfViewActivity's title and pdfView fields and its rv_leftClick handler to views found
 * under a root view, throwing if a required view is absent; unbind() drops those references.
 */
package com.app.OurCommunity.view.activity.openpdf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Links PdfViewActivity's 2 bound fields and 1 click handler to their views;
 * unbind() clears them again and may run only once.
 */
public class PdfViewActivity_ViewBinding implements Unbinder {
  private PdfViewActivity target;

  private View rvLeftClickView;

  @UiThread
  public PdfViewActivity_ViewBinding(PdfViewActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfViewActivity_ViewBinding(final PdfViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.rv_leftClick, "method 'rv_leftClick'");
    rvLeftClickView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so the
    // handler runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_leftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewActivity target = this.target;
    // target is cleared first, so a second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pdfView = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    rvLeftClickView.setOnClickListener(null);
    rvLeftClickView = null;
  }
}
