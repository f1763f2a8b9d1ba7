/*
 * Connects ReleaseNoteActivity to its layout. The constructor looks up the title and
 * release_notes_list views, stores them in the activity's fields and routes clicks on the rv_left
 * view to onrvLeftClick through a debouncing listener. unbind reverses all of this and may run
 * only once.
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

public class ReleaseNoteActivity_ViewBinding implements Unbinder {
  private ReleaseNoteActivity target;

  /**
   * Kept so unbind can remove the click listener from the rv_left view.
   */
  private View view2131362857;

  @UiThread
  public ReleaseNoteActivity_ViewBinding(ReleaseNoteActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseNoteActivity_ViewBinding(final ReleaseNoteActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.release_notes_list = Utils.findRequiredViewAsType(source, R.id.release_notes_list, "field 'release_notes_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_left, "method 'onrvLeftClick'");
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrvLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNoteActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.release_notes_list = null;

    view2131362857.setOnClickListener(null);
    view2131362857 = null;
  }
}
