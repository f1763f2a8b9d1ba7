/*
 * Connects the activity's annotated fields to views in its layout, wires the single rv_left click
 * to both of its handler methods, and undoes all of it in unbind. The one-argument constructor
 * uses the window's decor view as the search root, so the layout must already be set. Each
 * required lookup throws an error naming the field when the view is missing or has the wrong type.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class NotificationPrefrencesActivity_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, which also serves as the check against a second unbind.
    */
   private NotificationPrefrencesActivity target;

   /**
    * Kept only so that unbind can remove the click listener it attached.
    */
   private View rvLeftView;

   public NotificationPrefrencesActivity_ViewBinding(NotificationPrefrencesActivity target) {
      // Searches the whole window's view tree, starting at its decor view.
      this(target, target.getWindow().getDecorView());
   }

   public NotificationPrefrencesActivity_ViewBinding(final NotificationPrefrencesActivity target,
         View source) {
      this.target = target;

      View view;
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
      target.sb_switch_appnotify = Utils.findRequiredViewAsType(source, R.id.sb_switch_appnotify, "field 'sb_switch_appnotify'", Switch.class);
      target.sb_switch_mail = Utils.findRequiredViewAsType(source, R.id.sb_switch_mail, "field 'sb_switch_mail'", Switch.class);
      target.switch_user = Utils.findRequiredViewAsType(source, R.id.switch_user, "field 'switch_user'", Switch.class);
      target.switch_pet = Utils.findRequiredViewAsType(source, R.id.switch_pet, "field 'switch_pet'", Switch.class);
      target.switch_general = Utils.findRequiredViewAsType(source, R.id.switch_general, "field 'switch_general'", Switch.class);
      target.switch_report = Utils.findRequiredViewAsType(source, R.id.switch_report, "field 'switch_report'", Switch.class);
      target.switch_Insurance = Utils.findRequiredViewAsType(source, R.id.switch_Insurance, "field 'switch_Insurance'", Switch.class);
      target.switch_Tasks = Utils.findRequiredViewAsType(source, R.id.switch_Tasks, "field 'switch_Tasks'", Switch.class);
      target.pushswitch_user = Utils.findRequiredViewAsType(source, R.id.pushswitch_user, "field 'pushswitch_user'", Switch.class);
      target.pushswitch_pet = Utils.findRequiredViewAsType(source, R.id.pushswitch_pet, "field 'pushswitch_pet'", Switch.class);
      target.pushswitch_general = Utils.findRequiredViewAsType(source, R.id.pushswitch_general, "field 'pushswitch_general'", Switch.class);
      target.pushswitch_report = Utils.findRequiredViewAsType(source, R.id.pushswitch_report, "field 'pushswitch_report'", Switch.class);
      target.pushswitch_Insurance = Utils.findRequiredViewAsType(source, R.id.pushswitch_Insurance, "field 'pushswitch_Insurance'", Switch.class);
      target.pushswitch_Tasks = Utils.findRequiredViewAsType(source, R.id.pushswitch_Tasks, "field 'pushswitch_Tasks'", Switch.class);
      target.pushswitch_Security = Utils.findRequiredViewAsType(source, R.id.pushswitch_Security, "field 'pushswitch_Security'", Switch.class);
      target.pushswitch_tip = Utils.findRequiredViewAsType(source, R.id.pushswitch_tip, "field 'pushswitch_tip'", Switch.class);
      target.pushswitch_av = Utils.findRequiredViewAsType(source, R.id.pushswitch_av, "field 'pushswitch_av'", Switch.class);
      target.ll_push_notification = Utils.findRequiredView(source, R.id.ll_push_notification, "field 'll_push_notification'");
      target.ll_email_notification = Utils.findRequiredViewAsType(source, R.id.ll_email_notification, "field 'll_email_notification'", LinearLayout.class);
      // One view serves two @OnClick methods, so the description names both for the error message
      // if it is missing.
      view = Utils.findRequiredView(source, R.id.rv_left, "method 'tv_vehicleClick' and method 'onBackBtnClick'");
      rvLeftView = view;
      // Debouncing ignores rapid repeat clicks, so a double tap does not run the handlers twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // tv_vehicleClick runs first and calls finish; onBackBtnClick then sends the
            // preferences and calls finish again.
            target.tv_vehicleClick();
            target.onBackBtnClick();
         }
      });
   }

   @Override
   public void unbind() {
      NotificationPrefrencesActivity target = this.target;
      // A second unbind finds target already null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the fields, so this binding no longer holds the activity after unbind.
      this.target = null;

      target.title = null;
      target.sb_switch_appnotify = null;
      target.sb_switch_mail = null;
      target.switch_user = null;
      target.switch_pet = null;
      target.switch_general = null;
      target.switch_report = null;
      target.switch_Insurance = null;
      target.switch_Tasks = null;
      target.pushswitch_user = null;
      target.pushswitch_pet = null;
      target.pushswitch_general = null;
      target.pushswitch_report = null;
      target.pushswitch_Insurance = null;
      target.pushswitch_Tasks = null;
      target.pushswitch_Security = null;
      target.pushswitch_tip = null;
      target.pushswitch_av = null;
      target.ll_push_notification = null;
      target.ll_email_notification = null;

      // Removing the listener drops its reference to the activity so the view cannot keep it
      // alive.
      rvLeftView.setOnClickListener(null);
      rvLeftView = null;
   }
}
