/*
 * Connects ActivityAddPetSliderActivity's two buttons to its click handlers and later detaches
 * them. The one-argument constructor searches the activity's whole window. The two-argument one
 * looks up tv_add_pets and tv_do_later in the given root and fails if either is missing. It keeps
 * both views so unbind can remove the listeners. DebouncingOnClickListener suppresses repeated
 * taps in quick succession, so a double tap starts only one activity.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class ActivityAddPetSliderActivity_ViewBinding implements Unbinder {
  private ActivityAddPetSliderActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View addPetsView;

  private View addLaterView;

  public ActivityAddPetSliderActivity_ViewBinding(ActivityAddPetSliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddPetSliderActivity_ViewBinding(final ActivityAddPetSliderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the handler method, so a missing view produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.tv_add_pets, "method 'addPets'");
    addPetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPets();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_later, "method 'addLater'");
    addLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLater();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addPetsView.setOnClickListener(null);
    addPetsView = null;
    addLaterView.setOnClickListener(null);
    addLaterView = null;
  }
}
