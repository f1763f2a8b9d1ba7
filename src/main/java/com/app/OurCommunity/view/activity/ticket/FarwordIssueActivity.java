/*
 * Forwards the report given by the requestID extra to one or more email addresses, together with a
 * contact name and a message. At start it reads login data from prefs and fetches earlier used
 * addresses to feed the autocomplete field. Tapping the field's right icon moves a valid, new
 * address into a removable row below it. btn_forward validates every row plus any address still
 * typed, joins them with commas and sends them through ReportActionPresenterImplt. The replies go
 * to onSuccess(PostResponse) or onError, which hide the loader; on success they also notify other
 * screens over EventBus and close this one.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.SearchEmailsAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnEmailClickInterface;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.tickets.reportaction.ReportActionPresenterImplt;
import com.app.OurCommunity.presenters.tickets.reportaction.ReportActionView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.ForwardEmailsResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FarwordIssueActivity extends AppCompatActivity implements OnEmailClickInterface, ReportActionView, NotificationView {
    @BindView(R.id.ev_contact)
    EditText ev_contact;
    @BindView(R.id.et_email_address)
    AutoCompleteTextView etEmailAddress;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.title)
    CustomTextView title;
    ViewUtils viewUtils;
    /**
     * Parsed from the "loginresponse" pref in onCreate; the id of its first data entry is sent as
     * userid in both requests.
     */
    LoginResponse loginResponse;
    String requestID;
    /**
     * Counts the rows added so far. Each new row gets the id count+1, so ids run 1, 2, 3 in the
     * order rows are added and are not reused after a removal.
     */
    int _intMyLineCount;
    SearchEmailsAdapter searchEmailsAdapter;
    ForwardEmailsResponse forwardEmailsResponse;
    CustomLoaderDialog customLoaderDialog;
    /**
     * The EditTexts whose text gets sent. It holds every added row, and also etEmailAddress itself
     * after a forward attempt made while an address was still typed.
     */
    private List<EditText> editTextList = new ArrayList<>();
    private List<String> emailAddress = new ArrayList<>();
    NotificationPresenter notificationPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farword_issue);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(this);
        title.setText("Management");
        requestID = getIntent().getStringExtra("requestID");
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
         // Both calls need the bound views and loginResponse, so they must come after
         // ButterKnife.bind and the prefs parse.
         setEv_email();
         getSearchEmails();
    }

    // forwar Ticket btn click
    @OnClick(R.id.btn_forward)
    void btn_forward() {
        // Checks run in order, and the first one that fails shows its toast and stops the send.
        if (ev_contact.getText().toString().length() == 0) {
            ViewUtils.showToast(this, "Please enter contact name.");
        } else if (etEmailAddress.getText().toString().length() > 0 && !ViewUtils.isEmailValid(etEmailAddress.getText().toString().trim())) {
            ViewUtils.showToast(this, "Please enter valid email address.");
        } else {
            // The typed field joins the send list at most once, so repeated taps don't duplicate
            // it. Clearing the field takes it back out after an earlier attempt added it.
            if (etEmailAddress.getText().toString().length() > 0 && !editTextList.contains(etEmailAddress)) {
                editTextList.add(etEmailAddress);
            } else if (etEmailAddress.getText().toString().length() == 0) {
                editTextList.remove(etEmailAddress);
            }
            if (editTextList.size() == 0) {
                ViewUtils.showToast(this, "Please add email address first.");
            } else if (message.getText().toString().length() == 0) {
                ViewUtils.showToast(this, "Please add detail.");
            } else {
                String email = "";
                for (int i = 0; i < editTextList.size(); i++) {
                    if (email.length() > 0) {
                        if (editTextList.get(i).getText().toString().length() == 0) {
                            ViewUtils.showToast(this, "Please fill all the email address.");
                            return;
                        } else if (!ViewUtils.isEmailValid(editTextList.get(i).getText().toString().trim())) {
                            ViewUtils.showToast(this, "Please enter valid email address.");
                            return;
                        } else {
                            email = email + "," + editTextList.get(i).getText().toString();
                        }
                    } else {
                        if (editTextList.get(i).getText().toString().length() == 0) {
                            ViewUtils.showToast(this, "Please enter email address.");
                            return;
                        } else if (!ViewUtils.isEmailValid(editTextList.get(i).getText().toString().trim())) {
                            ViewUtils.showToast(this, "Please enter valid email address.");
                            return;
                        } else {
                            email = editTextList.get(i).getText().toString();
                        }
                    }
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("userid", "" + loginResponse.getData().get(0).getId());
                // This screen always sends approvedOrReject as the fixed string "4"; reportid
                // comes from the requestID extra.
                hashMap.put("approvedOrReject", "4");
                hashMap.put("reportid", requestID);
                hashMap.put("comments", message.getText().toString());
                hashMap.put("name", ev_contact.getText().toString());
                hashMap.put("report_email", email);
                action(hashMap);
            }
        }
    }
    // Call action Api
    public void action(HashMap hashMap){
        // The loader is hidden again in onSuccess(PostResponse) or onError(String).
        customLoaderDialog.show(false);
        // A new presenter is made on each call, with this activity as its ReportActionView, so its
        // results come back to onSuccess(PostResponse) and onError.
        ReportActionPresenterImplt actionPresenter = new ReportActionPresenterImplt(this);
        actionPresenter.reportaction(hashMap);
    }
    // Set Notification Email Hashmap to Api
    public void setNotificationDialog(HashMap hashMap){
        // Each call makes a new presenter with this activity as its NotificationView, so its reply
        // reaches onSuccess(NotificationResponse).
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(hashMap);
    }
    // Set Ev_Etmail for autoComplete
    public void setEv_email() {
        etEmailAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, since the array runs
                // left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as an icon tap when its raw X is at or beyond the field's right
                    // edge minus the icon width. For example, with getRight 1000 and an icon 48
                    // wide, taps at raw X of 952 or more count. getRawX is in screen coordinates,
                    // while getRight is relative to the parent.
                    if (event.getRawX() >= (etEmailAddress.getRight() - etEmailAddress.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // your action for drawable click event
                        if (etEmailAddress.getText().toString().length() == 0) {
                            ViewUtils.showToast(FarwordIssueActivity.this, "Please enter email address.");
                        } else if (!ViewUtils.isEmailValid(etEmailAddress.getText().toString().trim())) {
                            ViewUtils.showToast(FarwordIssueActivity.this, "Please enter valid email address.");
                        } else if (emailAddress.contains(etEmailAddress.getText().toString())) {
                            ViewUtils.showToast(FarwordIssueActivity.this, "Email already added in list.");
                        } else {
                            // Rows are stacked vertically in editTextGroupLayout, each one full
                            // width with the minus icon on its right.
                            LinearLayout ll = findViewById(R.id.editTextGroupLayout);
                            ll.setOrientation(LinearLayout.VERTICAL);
                            final EditText et = new EditText(FarwordIssueActivity.this);
                            et.setId(_intMyLineCount + 1);
                            et.setText(etEmailAddress.getText().toString());
                            // The field is cleared after its text is copied, so the next address
                            // can be typed.
                            etEmailAddress.setText("");
                            _intMyLineCount++;
                            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_minus_black, 0);
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                            );
                            et.setHint(R.string.email_address);
                            et.setBackgroundResource(R.drawable.under_gray_line_selector);
                            et.setLayoutParams(lparams);
                            ll.addView(et);
                            editTextList.add(et);
                            // Captured once when the row is added, so removing the row drops this
                            // exact string from emailAddress even if the row's text was edited
                            // later.
                            final String addedAddress = et.getText().toString();
                            emailAddress.add(addedAddress);

                            et.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        if (event.getRawX() >= (etEmailAddress.getRight() - etEmailAddress.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                            // The row is removed from the layout, the send list
                                            // and the duplicate list together, so the three stay
                                            // in step.
                                            ll.removeView(et);
                                            editTextList.remove(et);
                                            emailAddress.remove(addedAddress);
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                            });
                            // Returning true consumes the ACTION_UP, so the icon tap is not also
                            // handled as a normal touch. Every other touch returns false and
                            // reaches the field's own handling.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    // Load previously forwarded emails for the autocomplete field
    void getSearchEmails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", "" + loginResponse.getData().get(0).getId());
        RestClient.get(hashMap).searchForwardedEmail(hashMap, new Callback<ForwardEmailsResponse>() {
            @Override
            public void success(ForwardEmailsResponse fowardAndReject, Response response) {
                // Code 10 logs the user out and skips setting up the adapter.
                if (fowardAndReject.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(FarwordIssueActivity.this);
                    return;
                }
                forwardEmailsResponse = fowardAndReject;
                searchEmailsAdapter = new SearchEmailsAdapter(FarwordIssueActivity.this, R.layout.country_adapter, R.id.tv_country_name, fowardAndReject.getData(),FarwordIssueActivity.this);
                // AutoCompleteTextView treats a threshold of 0 as 1, so suggestions appear after
                // the first character.
                etEmailAddress.setThreshold(0);
                etEmailAddress.setAdapter(searchEmailsAdapter);
            }

            // A failed request is ignored, and the field then offers no suggestions.
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
    @OnClick(R.id.rv_left)
    void rv_leftClick(){
        FragmentManager manager;
        FragmentTransaction transaction;
        manager=getSupportFragmentManager();
        transaction=manager.beginTransaction();
        // With at most one back-stack entry the activity finishes; otherwise only the top fragment
        // is popped.
        if(manager.getBackStackEntryCount()>1){
            // handle back press on different fragment
            manager.popBackStackImmediate();
            transaction.commit();
        }else {
            finish();
        }

    }
    @Override
    public void onEmailClickInterface(String email_address) {
        etEmailAddress.setText(email_address);
        etEmailAddress.setSelection(etEmailAddress.getText().length());
    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        // The loader is hidden before any check, so it also goes away on a null response and on
        // logout.
        customLoaderDialog.hide();
        if (postResponse!=null && postResponse.getSuccess()!=null){
            // Here success is a string, unlike the numeric code checked in getSearchEmails.
            if (postResponse.getSuccess().equalsIgnoreCase("10")){
                ViewUtils.logoutFromApp(this);
                return;
            }

            ViewUtils.showToast(this, postResponse.getMessage());
            if (postResponse.getSuccess().equalsIgnoreCase("1")){
                // postSticky keeps only the latest event for each event class. Subscribers that
                // register later therefore see only the second MessageEvent, while subscribers
                // already registered get both.
                EventBus.getDefault().postSticky(new MessageEvent("update_issue_detail"));
                EventBus.getDefault().postSticky(new MessageEvent("referesh_complete_pending_list"));

                // Closes the screen by the back-button path, after the events are posted.
                rv_leftClick();
            }
        }
    }

    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        ViewUtils.showToast(this, message);
    }

    /**
     * Reply to setNotificationDialog; this activity does nothing with it.
     */
    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }
    /**
     * The loader is shown in action and hidden in the callbacks, so these presenter hooks are left
     * empty.
     */
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {
    }
}
