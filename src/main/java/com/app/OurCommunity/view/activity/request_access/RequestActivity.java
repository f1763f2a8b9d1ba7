/*
 * Shows a visitor's access request to the logged-in resident and lets them allow or deny it while
 * a 30-second countdown runs. onCreate reads the stored login JSON and the gatepassid intent
 * extra, then getRequestData asks the visitor-request presenter for the details. Its onSuccess
 * fills in the visitor fields and starts the countdown. Allow or deny cancels the countdown, sets
 * type and the reject flag, and RequestAction sends them through the action presenter. That
 * presenter's onSuccess picks the granted or denied popup from the flag, and the popup's OK button
 * opens HomeActivity.
 */
package com.app.OurCommunity.view.activity.request_access;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.notifications.getvisitorrequest.VisitorRequestPresenterImplt;
import com.app.OurCommunity.presenters.notifications.getvisitorrequest.VisitorRequestView;
import com.app.OurCommunity.presenters.notifications.requestaction.ActionPresenterImplt;
import com.app.OurCommunity.presenters.notifications.requestaction.ActionView;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.notification.ActionResponse;
import com.app.OurCommunity.response.notification.GetVisitRequestResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Both presenters call back into this one activity, and the two onSuccess overloads are told apart
 * by the response type they receive.
 */
public class RequestActivity extends AppCompatActivity implements VisitorRequestView , ActionView {
    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.user_name)
    CustomTextView user_name;

    @BindView(R.id.id_number)
    CustomTextView id_number;

    @BindView(R.id.request_content)
    CustomTextView request_content;

    @BindView(R.id.timer)
    CustomTextView timer;

    @BindView(R.id.additionalInfoTxt)
    TextView additionalInfoTxt;


    @BindView(R.id.request_img)
    ImageView request_img;

    @BindView(R.id.allow)
    RelativeLayout allow;

    @BindView(R.id.deny)
    RelativeLayout deny;

    @BindView(R.id.user_img)
    CircleImageView user_img;

    @BindView(R.id.request_popup)
    View request_popup;

    @BindView(R.id.titleTv)
    CustomTextView titleTv;

    CustomLoaderDialog customLoaderDialog;

    /**
     * Parsed from the login JSON stored in Prefs under "loginresponse"; the first element of its
     * data list supplies the user id and estate name.
     */
    public LoginResponse currentUser = null;

    /**
     * gatepassid comes from the launching intent; type is the value sent as "acceptreject", "1"
     * for allow and "2" for deny.
     */
    String gatepassid, type;

    /**
     * Stays null until request data arrives and settimer runs, which is why the click handlers and
     * onDestroy check it before cancelling.
     */
    CountDownTimer cTimer = null;

    ViewUtils viewUtils;

    /**
     * rejectbollean alone decides whether the action response shows the denied or the granted
     * popup, and it is reset after the denied popup.
     */
    boolean acceptbollean = false, rejectbollean = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        customLoaderDialog = new CustomLoaderDialog(this);
        viewUtils.statusbar_color();

        title.setText("Visitor Access");

        Gson gson = new Gson();
        String loginResponse = Prefs.getString("loginresponse", "");
        currentUser = gson.fromJson(loginResponse, LoginResponse.class);
        gatepassid = getIntent().getStringExtra("gatepassid");

        // The estate name goes into the heading only when the stored login has data; the first
        // data element is the one used.
        if (currentUser != null && currentUser.getData() != null && currentUser.getData().get(0).getEstatename() != null) {
            String content = getString(R.string.request_content, currentUser.getData().get(0).getEstatename());
            titleTv.setText(content);
        }


        // The countdown is not started here; it starts only once onSuccess receives request data.
        getRequestData();


    }

    /**
     * Counts down 30000 ms in 1000 ms ticks and shows the whole seconds left.
     */
    public void settimer() {
        cTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 29400 ms left displays "29".
                timer.setText("" + millisUntilFinished / 1000);

                // When the display reaches "1" the timeout popup is shown from onTick, before
                // onFinish runs; onFinish only changes the timer text.
                if (timer.getText().toString().equalsIgnoreCase("1")) {
                    request_popup.setVisibility(View.VISIBLE);
                    request_content.setText(R.string.time_ran_out);
                    request_img.setImageResource(R.drawable.ic_request_timeout);
                }
            }

            public void onFinish() {
                timer.setText(R.string.doness);
            }
        }.start();
    }


    /**
     * Cancelling the countdown first keeps the timeout popup from appearing over the result of
     * this allow action.
     */
    @OnClick({R.id.allow})
    void tv_accept() {
        type = "1";
        if (cTimer != null) {
            cTimer.cancel();
        }
        acceptbollean = true;
        rejectbollean = false;
        RequestAction();
    }

    @OnClick({R.id.deny})
    void tvAltApvSendRep() {
        // Deny sets only rejectbollean, which is enough because the action response checks that
        // flag alone.
        type = "2";
        if (cTimer != null) {
            cTimer.cancel();
        }
        rejectbollean = true;
        RequestAction();
    }


    @OnClick(R.id.rv_left)
    void back() {
        finish();
    }

    /**
     * OK opens HomeActivity and closes this screen, while back only closes it.
     */
    @OnClick(R.id.okk)
    void ok() {
        request_popup.setVisibility(View.GONE);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * The result arrives in onSuccess(GetVisitRequestResponse) or onError.
     */
    public void getRequestData() {
        customLoaderDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", currentUser.getData().get(0).getId());
        params.put("gatepassid", gatepassid);
        VisitorRequestPresenterImplt mNotifications = new VisitorRequestPresenterImplt(this);
        mNotifications.visitorrequest(params);
    }

    /**
     * Sends whatever type the last click handler set, so it must run after tv_accept or
     * tvAltApvSendRep has assigned it.
     */
    public void RequestAction() {
        customLoaderDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", currentUser.getData().get(0).getId());
        params.put("gatepassid", gatepassid);
        params.put("acceptreject", type);
        ActionPresenterImplt mNotifications = new ActionPresenterImplt(this);
        mNotifications.actionrequest(params);
    }

    @Override
    public void onSuccess(GetVisitRequestResponse getVisitRequestResponse) {
        customLoaderDialog.hide();
        // A success value of 0 only adds a toast; data in the same response is still shown.
        if (getVisitRequestResponse.getSuccess().equals(0)) {
            ViewUtils.showToast(this, getVisitRequestResponse.getMessage());
        }
        if (getVisitRequestResponse != null) {
            if (getVisitRequestResponse.getData() != null) {
                // The countdown starts only for a response that carries data.
                settimer();
                user_name.setText(getVisitRequestResponse.getData().getName());
                id_number.setVisibility((getVisitRequestResponse.getData().getIdNumber() != null
                        && !getVisitRequestResponse.getData().getIdNumber().equals("")) ? View.VISIBLE : View.GONE);
                if (getVisitRequestResponse.getData().getIdNumber() != null) {
                    id_number.setText(getVisitRequestResponse.getData().getIdNumber());
                }
                String addInfo = getVisitRequestResponse.getData().getAdditionalInfo();
                additionalInfoTxt.setVisibility(addInfo == null || addInfo.equals("") ? View.GONE : View.VISIBLE);
                if (addInfo != null && !addInfo.equals("")) {
                    // Capitalises only the first letter, e.g. "parcel drop" becomes "Parcel drop";
                    // the empty check above keeps charAt(0) in range.
                    StringBuilder sb = new StringBuilder(addInfo);
                    sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                    additionalInfoTxt.setText(sb.toString());
                }

                if (getVisitRequestResponse.getData().getImage() != null && !getVisitRequestResponse.getData().getImage().equalsIgnoreCase("")) {
                    Glide.with(this).load(getVisitRequestResponse.getData().getImage()).into(user_img);
                }
                // For status "3" the popup shows the no_avaliable text with no image, and the
                // countdown just started is cancelled so the timeout popup cannot replace it.
                if (getVisitRequestResponse.getData().getStatus().equalsIgnoreCase("3")) {

                    request_popup.setVisibility(View.VISIBLE);
                    request_content.setText(R.string.no_avaliable);
                    request_img.setVisibility(View.GONE);
                    cTimer.cancel();
                }
            }
        }
    }

    @Override
    public void onSuccess(ActionResponse actionResponse) {
        customLoaderDialog.hide();
        if (actionResponse.getSuccess().equals(0)) {
            ViewUtils.showToast(this, actionResponse.getMessage());
        }

        if (actionResponse != null) {
            // Any non-null response shows a result popup, even one with success 0: denied if the
            // last click was deny, otherwise granted.
            if (rejectbollean == true) {
                request_popup.setVisibility(View.VISIBLE);
                request_content.setText(R.string.access_denied);
                request_img.setImageResource(R.drawable.ic_denied);
                rejectbollean = false;
            } else {
                acceptbollean = false;
                request_popup.setVisibility(View.VISIBLE);
                request_content.setText(R.string.access_granted);
                request_img.setImageResource(R.drawable.ic_accept_request);
            }
        }

    }

    @Override
    public void onError(String meg) {
        // Errors hide the loader and show the message. The countdown is not restarted.
        customLoaderDialog.hide();
        ViewUtils.showToast(this, meg);

    }

    /**
     * Progress is shown through customLoaderDialog instead, so these callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Cancels a running countdown so its ticks stop updating views once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        super.onDestroy();
    }

}
