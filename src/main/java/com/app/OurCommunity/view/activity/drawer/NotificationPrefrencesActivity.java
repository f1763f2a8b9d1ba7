/*
 * Shows and edits the user's notification preferences. On creation it reads the cached login JSON
 * from Prefs, shows or hides the management sections by role, requests the saved settings from the
 * server and copies each one onto a Switch. Every Switch has a listener that keeps a matching
 * "0"/"1" string field in step with its checked state, so the fields hold what the user sees.
 * setnotification sends those fields and the user id back when the screen is left through the back
 * button, the rv_left view or onStop. The live chat switch is the one exception: it also writes to
 * Prefs and posts an event at once.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.notificationsetting.GetNotificationResponse;
import com.app.OurCommunity.response.notificationsetting.NotificationPrefResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationPrefrencesActivity extends AppCompatActivity {

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.sb_switch_appnotify)
    Switch sb_switch_appnotify;
    @BindView(R.id.sb_switch_mail)
    Switch sb_switch_mail;
    @BindView(R.id.switch_user)
    Switch switch_user;
    @BindView(R.id.switch_pet)
    Switch switch_pet;
    @BindView(R.id.switch_general)
    Switch switch_general;
    @BindView(R.id.switch_report)
    Switch switch_report;
    @BindView(R.id.switch_Insurance)
    Switch switch_Insurance;
    @BindView(R.id.switch_Tasks)
    Switch switch_Tasks;
    @BindView(R.id.pushswitch_user)
    Switch pushswitch_user;
    @BindView(R.id.pushswitch_pet)
    Switch pushswitch_pet;
    @BindView(R.id.pushswitch_general)
    Switch pushswitch_general;
    @BindView(R.id.pushswitch_report)
    Switch pushswitch_report;
    @BindView(R.id.pushswitch_Insurance)
    Switch pushswitch_Insurance;
    @BindView(R.id.pushswitch_Tasks)
    Switch pushswitch_Tasks;
    @BindView(R.id.pushswitch_Security)
    Switch pushswitch_Security;
    @BindView(R.id.pushswitch_tip)
    Switch pushswitch_tip;
    @BindView(R.id.pushswitch_av)
    Switch pushswitch_av;
    @BindView(R.id.ll_push_notification)
    View ll_push_notification;
    @BindView(R.id.ll_email_notification)
    LinearLayout ll_email_notification;

    CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    /**
     * Login data parsed from Prefs; its first Datum supplies both the role used to choose sections
     * and the user id sent with each request.
     */
    LoginResponse userdetail;
    /**
     * Last response from get_notifications; setSb_switch_appnotify reads it and runs only after
     * the success callback has stored it.
     */
    GetNotificationResponse getNotificationResponse;
    /**
     * Each field mirrors one Switch as "1" for checked and "0" otherwise, and each becomes one
     * request parameter in setnotification. The management fields stay null until the server
     * response or a user toggle sets them, which for users without role 14 never happens.
     */
    String app_notification,email_notification,userapproval_notification,pet_approval,
            general_approval,reports,insurance,email_task,push_user_approval,push_pet_approval,push_general_approval,push_report_notify,push_insurance,alert_task,push_security_response,anonymous_tip_off,available;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the inflated layout, so setContentView must come
        // before bind, and getdata must come after bind because it uses the bound views.
        setContentView(R.layout.activity_notification_prefrences);
        ButterKnife.bind(this);
        getdata();

    }

 /**
  * Prepares the helpers and title, applies role-based visibility, then starts the fetch and
  * attaches the listeners.
  */
 public void getdata(){
     loadingDialog = new CustomLoaderDialog(this);
     viewUtils = new ViewUtils(this);
     viewUtils.statusbar_color();
     title.setText("Notification Preferences");

     // With no cached login, parsing can give null, which is why userdetail and its data are
     // checked before any use here.
     userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
     if(userdetail!=null && userdetail.getData()!=null){
         // Only role value 14 sees the push and email management sections, and only the first
         // Datum is checked; if userdetail is null, both sections keep their layout visibility.
         if(userdetail.getData().get(0).getUserRole()==14){
             ll_push_notification.setVisibility(View.VISIBLE);
             ll_email_notification.setVisibility(View.VISIBLE);
         }else {
             ll_push_notification.setVisibility(View.GONE);
             ll_email_notification.setVisibility(View.GONE);
         }
     }

        // The fetch is asynchronous, so setswitch attaches the listeners before the response
        // arrives. When setSb_switch_appnotify later calls setChecked and the state changes, the
        // listeners fire and store the same string it has just written.
        get_notifications();
     setswitch();

    }


 /**
  * Closes the screen; the generated binding calls this and then onBackBtnClick for the same
  * rv_left click.
  */
 @OnClick(R.id.rv_left)
 void tv_vehicleClick(){
        finish();
 }


 /**
  * Shows the loader, then either shows the no-connection dialog or asks the server for the saved
  * settings of the cached user. Both callbacks hide the loader, so it is dismissed on every path.
  */
 public void get_notifications(){
         if (loadingDialog == null) {
             loadingDialog = new CustomLoaderDialog(this);
         }
         loadingDialog.show(false);
         if (!viewUtils.IsInternetOn()) {
             loadingDialog.hide();
             viewUtils.DialogInternet(0);
         } else {
             HashMap<String, String> map = new HashMap<>();
             // Without cached login data the request is sent with no userid entry.
             if(userdetail!=null && userdetail.getData()!=null){
                 map.put("userid", userdetail.getData().get(0).getId());
             }
             RestClient.get(map).getnotification(map, new Callback<GetNotificationResponse>() {
                 @Override
                 public void success(GetNotificationResponse postResponse, Response response) {
                     loadingDialog.hide();
                     // The response is stored whatever its success value, but the switches are
                     // only updated when success equals 1; otherwise they keep their layout
                     // defaults.
                     getNotificationResponse =postResponse;
                     if (postResponse.getSuccess()==1) {
                         setSb_switch_appnotify();
                     }
                 }

                 @Override
                 public void failure(RetrofitError error) {
                     loadingDialog.hide();
                 }
             });
         }
 }



  /**
   * Copies the stored response onto the switches and their fields. A value equal to "0" (ignoring
   * case) means off and any other string means on, so "1" and "2" both turn a switch on. The two
   * personal preferences apply to every user, and the management ones apply only to role 14.
   */
  public void setSb_switch_appnotify(){

     if ((getNotificationResponse.getPersonalPreferences().getAppNotification()).equalsIgnoreCase("0")) {
         sb_switch_appnotify.setChecked(false);
         app_notification = "0";
     } else {
         sb_switch_appnotify.setChecked(true);
         app_notification = "1";
    }

     if ((getNotificationResponse.getPersonalPreferences().getEmailNotification()).equalsIgnoreCase("0")) {
         sb_switch_mail.setChecked(false);
         email_notification = "0";
     } else {
         sb_switch_mail.setChecked(true);
         email_notification = "1";
     }



     // The same role test as in getdata, so values are loaded only for the sections that are
     // visible.
     if(userdetail.getData().get(0).getUserRole()==14){

         if ((getNotificationResponse.getManagementPreferences().getEmailUserApproval()).equalsIgnoreCase("0")) {
             switch_user.setChecked(false);
             userapproval_notification = "0";
         } else {
             switch_user.setChecked(true);
             userapproval_notification = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getEmailPetApproval()).equalsIgnoreCase("0")) {
             switch_pet.setChecked(false);
             pet_approval = "0";
         } else {
             switch_pet.setChecked(true);
             pet_approval = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getEmailGeneralApproval()).equalsIgnoreCase("0")) {
             switch_general.setChecked(false);
             general_approval = "0";
         } else {
             switch_general.setChecked(true);
             general_approval = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getEmailReport()).equalsIgnoreCase("0")) {
             switch_report.setChecked(false);
             reports = "0";
         } else {
             reports = "1";
             switch_report.setChecked(true);
         }

         if ((getNotificationResponse.getManagementPreferences().getEmailInsurance()).equalsIgnoreCase("0")) {
             switch_Insurance.setChecked(false);
             insurance = "0";
         } else {
             switch_Insurance.setChecked(true);
             insurance = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getEmailTask()).equalsIgnoreCase("0")) {
             switch_Tasks.setChecked(false);
             email_task = "0";
         } else {
             switch_Tasks.setChecked(true);
             email_task = "1";
         }


         // Push alert settings come from the same management block as the email ones, but they are
         // read from the alert getters.
         if ((getNotificationResponse.getManagementPreferences().getAlertUserApproval()).equalsIgnoreCase("0")) {
             pushswitch_user.setChecked(false);
             push_user_approval = "0";
         } else {
             pushswitch_user.setChecked(true);
             push_user_approval = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getAlert_pet_approval()).equalsIgnoreCase("0")) {
             pushswitch_pet.setChecked(false);
             push_pet_approval = "0";
         } else {
             pushswitch_pet.setChecked(true);
             push_pet_approval = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getAlertInsurance()).equalsIgnoreCase("0")) {
             pushswitch_Insurance.setChecked(false);
             push_insurance = "0";
         } else {
             pushswitch_Insurance.setChecked(true);
             push_insurance = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getAlertTask()).equalsIgnoreCase("0")) {
             pushswitch_Tasks.setChecked(false);
             alert_task = "0";
         } else {
             pushswitch_Tasks.setChecked(true);
             alert_task = "1";
         }


         if ((getNotificationResponse.getManagementPreferences().getAlertSecurityImmediateResponse()).equalsIgnoreCase("0")) {
             pushswitch_Security.setChecked(false);
             push_security_response = "0";
         } else {
             pushswitch_Security.setChecked(true);
             push_security_response = "1";
         }


         if ((getNotificationResponse.getManagementPreferences().getAlertReport()).equalsIgnoreCase("0")) {
             pushswitch_report.setChecked(false);
             push_report_notify = "0";
         } else {
             pushswitch_report.setChecked(true);
             push_report_notify = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getAlertAnonymousTipoff()).equalsIgnoreCase("0")) {
             pushswitch_tip.setChecked(false);
             anonymous_tip_off = "0";
         } else {
             pushswitch_tip.setChecked(true);
             anonymous_tip_off = "1";
         }


         // The live chat value drives pushswitch_av. When loading changes its state, that listener
         // also updates Prefs and posts the refresh event, just as a user toggle would.
         if ((getNotificationResponse.getManagementPreferences().getLiveChat()).equalsIgnoreCase("0")) {
             pushswitch_av.setChecked(false);
             available = "0";
         } else {
             pushswitch_av.setChecked(true);
             available = "1";
         }

         if ((getNotificationResponse.getManagementPreferences().getAlertGeneralApproval()).equalsIgnoreCase("0")) {
             pushswitch_general.setChecked(false);
             push_general_approval = "0";
         } else {
             pushswitch_general.setChecked(true);
             push_general_approval = "1";
         }
     }
 }


 /**
  * Attaches one listener to each of the seventeen switches; each turns isChecked into "1" or "0"
  * and stores it in its field. Apart from live chat, nothing is sent until setnotification runs.
  */
 public void setswitch(){

     sb_switch_appnotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 app_notification = "1";
             } else {
                 app_notification = "0";
             }
         }
     });

     sb_switch_mail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 email_notification = "1";
             } else {
                 email_notification = "0";
             }
         }
     });

     switch_user.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 userapproval_notification = "1";
             } else {
                 userapproval_notification = "0";
             }
         }
     });


     switch_pet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 pet_approval = "1";
             } else {
                 pet_approval = "0";
             }
         }
     });


     switch_general.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 general_approval = "1";
             } else {
                 general_approval = "0";
             }
         }
     });

     switch_report.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 reports = "1";
             } else {
                 reports = "0";
             }
         }
     });

     switch_Insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 insurance = "1";
             } else {
                 insurance = "0";
             }
         }
     });

     switch_Tasks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 email_task = "1";
             } else {
                 email_task = "0";
             }
         }
     });



     //------------------------------------push notifications----------------------------



     pushswitch_user.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 push_user_approval = "1";
             } else {
                 push_user_approval = "0";
             }
         }
     });

     pushswitch_pet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 push_pet_approval = "1";
             } else {
                 push_pet_approval = "0";
             }
         }
     });

     pushswitch_general.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 push_general_approval = "1";
             } else {
                 push_general_approval = "0";
             }
         }
     });

     pushswitch_Insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 push_insurance = "1";
             } else {
                 push_insurance = "0";
             }
         }
     });

     pushswitch_Tasks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 alert_task = "1";
             } else {
                 alert_task = "0";
             }
         }
     });

     pushswitch_Security.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 push_security_response = "1";
             } else {
               push_security_response = "0";
              }
            }
      });

     pushswitch_report.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 push_report_notify = "1";
             } else {
                 push_report_notify = "0";
             }
         }
     });

     pushswitch_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 anonymous_tip_off = "1";
             } else {
                 anonymous_tip_off = "0";
             }
         }
     });


     // Unlike the other listeners, this one acts at once instead of waiting for setnotification.
     pushswitch_av.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked){
                 // Caches the live chat state under "LiveChat" in Prefs so that other screens can
                 // read it without a request.
                 Prefs.putString("LiveChat",
                         "1");
                 available = "1";
                 // A sticky post is kept by EventBus, so subscribers that register after this
                 // moment still receive the latest refresh event.
                 EventBus.getDefault().postSticky(new MessageEvent("REFRESH_LIVECHAT_ICON"));
             } else {
                 Prefs.putString("LiveChat",
                         "0");
                 available = "0";
                 EventBus.getDefault().postSticky(new MessageEvent("REFRESH_LIVECHAT_ICON"));
             }

         }
     });

 }



     /**
      * Sends all seventeen preference fields plus the user id in one request without showing the
      * loader. Fields that were never set, such as the management values for users without role
      * 14, are put into the map as null.
      */
     public void setnotification(){
         if (!viewUtils.IsInternetOn()) {
             viewUtils.DialogInternet(0);
         } else {
             HashMap<String, String> map = new HashMap<>();
             map.put("appNotification", app_notification);
             map.put("emailNotification", email_notification);
             map.put("email_user_approval", userapproval_notification);
             map.put("email_pet_approval", pet_approval);
             map.put("email_general_approval", general_approval);
             map.put("email_report", reports);
             map.put("email_insurance", insurance);

             map.put("alert_user_approval", push_user_approval);
             map.put("alert_pet_approval", push_pet_approval);
             map.put("alert_general_approval", push_general_approval);
             map.put("alert_report", push_report_notify);

             map.put("email_task", email_task);
             map.put("alert_task", alert_task);
             map.put("alert_insurance", push_insurance);
             map.put("alert_security_immediate_response", push_security_response);

             map.put("alert_anonymous_tipoff", anonymous_tip_off);
             map.put("live_chat", available);
             // Reads the first Datum's id directly, so this needs cached login data with at least
             // one entry.
             map.put("userid", userdetail.getData().get(0).getId());
             RestClient.get(map).notification(map, new Callback<NotificationPrefResponse>() {
                 @Override
                 public void success(NotificationPrefResponse postResponse, Response response) {
                     // A toast with the server message appears only when getSuccess() is an empty
                     // string, ignoring case; any other value shows nothing.
                     if (postResponse.getSuccess().equalsIgnoreCase("")) {
                         if (NotificationPrefrencesActivity.this != null) {
                             ViewUtils.showToast(NotificationPrefrencesActivity.this, postResponse.getMessage());
                         }
                     }
                 }

                 @Override
                 public void failure(RetrofitError error) {
                     // On failure the toast shows Retrofit's localized error message.
                     if (NotificationPrefrencesActivity.this != null) {
                         ViewUtils.showToast(NotificationPrefrencesActivity.this, error.getLocalizedMessage());
                     }
                 }
             });
         }
     }







    /**
     * Sends the current switch values before closing the screen.
     */
    @OnClick(R.id.rv_left)
    void onBackBtnClick() {
        setnotification();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same path as the rv_left view: send the preferences, then finish.
        setnotification();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs both when finish ends the screen and when the user leaves the app, so the
        // preferences are sent in either case. After a back press this means a second request with
        // the same values.
        setnotification();

    }
}
