/*
 * Opens the detail screen for a tapped notification. onCreate reads the request type, user type
 * and request id from the launching intent and calls setfragment only when frame_container holds
 * no fragment yet. setfragment reads the saved login response: for a role-15 user whose
 * notificationType is "1" it shows a blocking dialog instead of content. That dialog's OK button
 * posts a log of the stored notification and returns to HomeActivity once the server answers
 * success "1". Otherwise the request type picks one detail fragment, which is added to
 * frame_container on the back stack.
 */
package com.app.OurCommunity.view.activity.notificationdetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.NotificationReportLogResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.fragment.forum.ForumDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.approval.ApprovalDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.approval.PetApprovalDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.approval.UserApprovalFragment;
import com.app.OurCommunity.view.fragment.ticket.general.NewsGeneralDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.insurance.InsuranceDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.report.ReportDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.security.AnonymousDetailFragment;
import com.app.OurCommunity.view.fragment.ticket.voting.VotingDetailFragment;
import com.app.OurCommunity.view.fragment.todao_task.FragmentTaskDetail;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationDetailActivity extends AppCompatActivity {
    /**
     * Request type code taken from the intent in onCreate; setfragment compares it against fixed
     * codes to choose the detail fragment.
     */
    String requesttype="";
    /**
     * Request id forwarded unchanged to every detail fragment as the "requestid" argument.
     */
    String requestid;
    ViewUtils viewUtils;
    /**
     * Forwarded as "userType" only to the report, pet approval, approval, user approval and
     * insurance fragments.
     */
    String userType;
    /**
     * Set only when the intent carries the extra. It is forwarded to the news, voting and
     * anonymous fragments and compared with "1" for the role-15 check.
     */
    String notificationType;

    /**
     * Shown while the log request is in flight and hidden in both the success and failure
     * callbacks.
     */
    private CustomLoaderDialog customLoaderDialog;


    /**
     * Kept as a field so repeated calls reuse one Dialog and the network callback can dismiss it
     * after a successful log.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this);
        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();

        customLoaderDialog = new CustomLoaderDialog(this);

        requesttype=getIntent().getStringExtra("requestType");
        // getString falls back to "1" only when the key is absent from the extras.
        userType=getIntent().getExtras().getString("userType","1");
        requestid=getIntent().getStringExtra("requestid");
        // After a configuration change the fragment manager restores the fragment already in
        // frame_container, so adding again would stack a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null)
            setfragment();
    }

    /**
     * The dialog is made non-cancelable, so back presses and outside taps cannot close it; the
     * only way out is OK, which starts the log request. The dialog stays open until that request
     * reports success.
     */
    void showWrongNotificationDialog(int userId, String data){
        if (dialog == null)
            dialog = new Dialog(this);
        dialog.setContentView(R.layout.notification_error_dialog);
        dialog.setCancelable(false);
        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(view -> {
            // The loader is shown before the request starts, so the wait is covered until a
            // callback hides it.
            customLoaderDialog.show(false);
            sendWrongNotificationLogs(userId, data);
        });
        dialog.show();
    }

    /**
     * Chooses between the role-15 dialog and one detail fragment. It is called from onCreate only
     * when the container is empty, so each branch can use add rather than replace.
     */
    public void setfragment(){

        if(getIntent().hasExtra("notificationType")) {
            notificationType = getIntent().getStringExtra("notificationType");
        }

        /**
         * Get Logged in user role
         * */
        String loginUserData = Prefs.getString("loginresponse", "");
        // The stored JSON is parsed into a LoginResponse, and only the first element of its data
        // list is used for the role and user id.
        LoginResponse loginResponse = new Gson().fromJson(loginUserData, LoginResponse.class);

        /**
         * If user role is 15 then show dialog box for go back on home screen
         * */
        if (loginResponse.getData().get(0).getUserRole() == 15 && getIntent().hasExtra("notificationType")
                && notificationType.equals("1")){
            // The user id is stored as text and parsed to int here. The logged payload is the
            // "notificationResponse" preference, or "NA" when none is stored.
            showWrongNotificationDialog(Integer.parseInt(loginResponse.getData().get(0).getUserId()),
                    Prefs.getString("notificationResponse", "NA"));
        } else {
            // Codes map as follows: 5 to news, 7 to report, 6 to pet approval, 1 to approval, 10
            // to user approval, 9 to voting, 4 to insurance, 2, 27 and 8 to anonymous, 29 to task,
            // and 3 to forum. Any other value adds nothing and leaves the container empty. On
            // these numeric strings equalsIgnoreCase matches exactly like equals.
            if (requesttype.equalsIgnoreCase("5")) {
                NewsGeneralDetailFragment newsGeneralDetailFragment = NewsGeneralDetailFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();

                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                // This branch passes notificationType instead of userType, as do the voting and
                // anonymous branches.
                bundle.putString("notificationType", notificationType);
                newsGeneralDetailFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_container, newsGeneralDetailFragment);
                // The entry is tagged with the fragment's class name. The activity's own back
                // press does not pop it, because onBackPressed is overridden.
                fragmentTransaction.addToBackStack(newsGeneralDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("7")) {
                ReportDetailFragment reportDetailFragment = ReportDetailFragment.newInstance();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);
                reportDetailFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_container, reportDetailFragment);
                fragmentTransaction.addToBackStack(reportDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("6")) {
                PetApprovalDetailFragment petApprovalDetailFragment = PetApprovalDetailFragment.newInstance();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // add is called before setArguments here, which still works because the
                // transaction only runs after commit, by which time the arguments are set.
                fragmentTransaction.add(R.id.frame_container, petApprovalDetailFragment);

                Bundle bundle = new Bundle();
                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);

                petApprovalDetailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(petApprovalDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("1")) {

                ApprovalDetailFragment approvalDetailFragment = ApprovalDetailFragment.newInstance();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.frame_container, approvalDetailFragment);
                Bundle bundle = new Bundle();

                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);

                approvalDetailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(approvalDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("10")) {

                UserApprovalFragment userApprovalFragment = UserApprovalFragment.newInstance();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.frame_container, userApprovalFragment);
                Bundle bundle = new Bundle();

                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);

                userApprovalFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(userApprovalFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("9")) {

                VotingDetailFragment votingDetailFragment = VotingDetailFragment.newInstance();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                Bundle bundle = new Bundle();

                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("notificationType", notificationType);

                votingDetailFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_container, votingDetailFragment);
                fragmentTransaction.addToBackStack(votingDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("4")) {

                InsuranceDetailFragment insuranceDetailFragment = InsuranceDetailFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                Bundle bundle = new Bundle();

                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);

                insuranceDetailFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_container, insuranceDetailFragment);
                fragmentTransaction.addToBackStack(insuranceDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("2")) {

                AnonymousDetailFragment anonymousDetailFragment = AnonymousDetailFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.frame_container, anonymousDetailFragment);
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("notificationType", notificationType);

                anonymousDetailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(anonymousDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            } else if (requesttype.equalsIgnoreCase("27")) {

                // Code 27 builds the same transaction and arguments as code 2; only the forwarded
                // requesttype value differs.
                AnonymousDetailFragment anonymousDetailFragment = AnonymousDetailFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.frame_container, anonymousDetailFragment);
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("notificationType", notificationType);

                anonymousDetailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(anonymousDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("8")) {

                // Code 8 is handled identically to codes 2 and 27.
                AnonymousDetailFragment anonymousDetailFragment = AnonymousDetailFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.frame_container, anonymousDetailFragment);
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", requesttype);
                bundle.putString("requestid", requestid);
                bundle.putString("notificationType", notificationType);

                anonymousDetailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(anonymousDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("29")) {

                FragmentTaskDetail fragmentTaskDetail = FragmentTaskDetail.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                Bundle bundle = new Bundle();
                bundle.putString("requesttype", requesttype);
                // The task detail fragment receives only the type and id, with neither userType
                // nor notificationType.
                bundle.putString("requestid", requestid);

                fragmentTaskDetail.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_container, fragmentTaskDetail);
                fragmentTransaction.addToBackStack(fragmentTaskDetail.getClass().getSimpleName());
                fragmentTransaction.commit();

            } else if (requesttype.equalsIgnoreCase("3")) {

                // Two preference flags are written before the forum fragment is created and
                // committed. requesttype is passed as the literal "3", which equals the value just
                // matched.
                Prefs.putBoolean("close_forum", false);
                Prefs.putBoolean("forum", true);
                ForumDetailFragment forumDetailFragment = ForumDetailFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", "3");
                bundle.putString("requestid", requestid);
                forumDetailFragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.frame_container, forumDetailFragment);
                fragmentTransaction.addToBackStack(forumDetailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * One map carries userid and request_log and is passed both to RestClient.get and to the call
     * itself. The outcome is handled asynchronously in the callback below.
     */
    void sendWrongNotificationLogs(int userId, String data){

        HashMap<String, Object> getNotificationRequestParams = new HashMap<>();
        getNotificationRequestParams.put("userid", userId);
        getNotificationRequestParams.put("request_log", data);
        RestClient.get(getNotificationRequestParams).sendNotificationLogs(getNotificationRequestParams, new Callback<NotificationReportLogResponse>() {
            @Override
            public void success(NotificationReportLogResponse notificationReportLogResponse, Response response) {
                // The loader is hidden first, whatever the server returned.
                customLoaderDialog.hide();
                if (response != null){
                    // Only a success value of "1" dismisses the dialog, opens HomeActivity and
                    // finishes this screen. Any other value leaves the dialog up, so pressing OK
                    // again resends the log.
                    if (notificationReportLogResponse.getSuccess().equals("1")) {
                        dialog.dismiss();
                        startActivity(new Intent(NotificationDetailActivity.this, HomeActivity.class));
                        finish();
                    }
                    // Logs the success value for both the accepted and the rejected outcome.
                    Log.e("TAG", "onSuccess: " + notificationReportLogResponse.getSuccess());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On a network or HTTP failure the dialog stays open, so the user can press OK to
                // retry.
                customLoaderDialog.hide();
                Log.e("TAG", "onFailure: " + error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new HomeActivity and finishes, instead of popping the fragment back
        // stack built in setfragment.
        startActivity(new Intent(NotificationDetailActivity.this, HomeActivity.class));
        finish();
    }
}
