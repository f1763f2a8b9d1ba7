/*
 * Collects a visitor's phone number, country and, when the estate settings require it, an ID
 * number, then checks access in two network steps. Submit validates the input and asks
 * ValidatePhoneNoPresenterImplt to check the number for the chosen country. On success it sends
 * the authorisation request through AuthorisationPresenterImplt. Both presenters report back
 * through this fragment's onSuccess and onError overloads, which branch on the server's success
 * code to open the access screen, ask for an OTP, or show support contacts. The country picker's
 * choice arrives as a CountryList event on the default EventBus, received between onStart and
 * onDestroy.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.CountryList;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.accesscontrol.authorisation.AuthorisationPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.authorisation.AuthorisationView;
import com.app.OurCommunity.presenters.signup.validphoneno.ValidatePhoneNoPresenter;
import com.app.OurCommunity.presenters.signup.validphoneno.ValidatePhoneNoPresenterImplt;
import com.app.OurCommunity.presenters.signup.validphoneno.ValidatePhoneNoView;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.signup.ValidPhonenoResponse;
import com.app.OurCommunity.view.activity.accesscontrol.AccessControlActivity;
import com.app.OurCommunity.view.activity.countrycode.CountryCodeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValidateUserFragment extends Fragment implements ValidatePhoneNoView, AuthorisationView {

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.tv_report)
    RelativeLayout tv_report;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.et_country_code)
    CustomTextView et_country_code;
    @BindView(R.id.idnumber)
    EditText idnumber;
    /**
     * Shown before each request and hidden in the callbacks, because showProgress and hideProgress
     * are empty.
     */
    private CustomLoaderDialog loadingDialog;
    Dialog popupDialog;
    ValidatePhoneNoPresenter validatePhoneNoPresenter;
    private LoginResponse loginResponse;

    ViewUtils viewUtils;
    /**
     * Copied from the estate settings; 1 shows and requires the ID field, and any other value
     * hides it and skips its check.
     */
    private int isIdRequired=0;
    /**
     * Defaults used until a country event arrives; icCode is what phone validation receives.
     */
    String icCode = "ZA";
    String countryCode = "27";

    UserAuthorisationResponse userAuthorisationResponse;
    /**
     * Holds the last matched tooltip file name across taps, starting empty.
     */
    String tooltip="";

    /**
     * Set from the estate settings only for a "not registered" result, just before errorAlert's
     * buttons can read them.
     */
    String email,phonenumber;

    /**
     * The authorisation response travels as a Serializable argument; its estate settings drive the
     * ID field and the support text.
     */
    public static ValidateUserFragment newInstance(UserAuthorisationResponse userAuthorisationResponse) {
        final ValidateUserFragment fragment = new ValidateUserFragment();
        final Bundle args = new Bundle();
        args.putSerializable("userAuthorisationResponse", userAuthorisationResponse);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_validate_user, container, false);
        ButterKnife.bind(this, v);
        viewUtils = new ViewUtils(getActivity());
        loadingDialog = new CustomLoaderDialog(getActivity());
        viewUtils.statusbar_color();
        title.setText("Visitor Access");
        // Must be read before getData, which reads the estate settings from it.
        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");
        getData();

        return v;
    }


    @OnClick(R.id.et_country_code)
    void et_country_codeClick() {
        startActivity(new Intent(getActivity(), CountryCodeActivity.class));
    }

    public void getData() {

        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        checkIfIdIsRequiredOrNot();
        // Cached login JSON; when nothing is cached loginResponse stays null, and later requests
        // are sent without the user id keys.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

    }

    private void checkIfIdIsRequiredOrNot() {
        isIdRequired = userAuthorisationResponse.getEstateSettings().getIdNumberRequired();
        if (isIdRequired == 1) {
            idnumber.setVisibility(View.VISIBLE);
        } else {
            idnumber.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_report)
    void onSubmitBtnClick() {
        // ID is checked first and only when required, then the contact; e.g. with isIdRequired 0,
        // an empty ID and a filled contact, the code goes straight to validation.
        if (idnumber.getText().toString().trim().length() == 0&&isIdRequired==1) {
            ViewUtils.showToast(getActivity(), getString(R.string.enter_access_id));
        }  else if (edtContact.getText().toString().trim().length() == 0) {
            ViewUtils.showToast(getActivity(), getString(R.string.enter_access_mobileno));
        }
        else {
            getvalidPhoneno();
        }
    }


    /**
     * A non-cancelable OTP dialog: confirm sends a non-empty code, resend asks for a new code, and
     * only cancel closes it here.
     */
    private void showVerifyDialog() {
        popupDialog = new Dialog(getActivity());
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setCancelable(false);
        popupDialog.setContentView(R.layout.popup_send_otp);
        popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        final EditText edtIdnumber = popupDialog.findViewById(R.id.edtIdnumber);
        RelativeLayout tvconfirm = popupDialog.findViewById(R.id.tvconfirm);
        CustomTextView resend = popupDialog.findViewById(R.id.resend);
        RelativeLayout cancel = popupDialog.findViewById(R.id.cancel);
        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty entry is rejected; spaces are sent as typed.
                if (edtIdnumber.getText().toString().equalsIgnoreCase("")) {
                    ViewUtils.showToast(getActivity(), getString(R.string.enter_otp_access));
                } else {
                    OTPconfermation(edtIdnumber.getText().toString());
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReOTPconfermation();
            }
        });

        popupDialog.show();
    }



    /**
     * When offline, the internet dialog appears and nothing is sent; otherwise the answer comes
     * back in onSuccess(ValidPhonenoResponse) or onError.
     */
    public void getvalidPhoneno() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);

        } else {
            loadingDialog.show(false);
            validatePhoneNoPresenter = new ValidatePhoneNoPresenterImplt(this);
            // The country is identified by icCode, not by the dial code shown on the label.
            this.validatePhoneNoPresenter.setvalidnumber(edtContact.getText().toString(),icCode);
        }
    }
    /**
     * The verification result returns through onSuccess(UserAuthorisationResponse), so OTP replies
     * share the success-code branches with the authorisation call.
     */
    public void OTPconfermation(String OTP) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);

        } else {
            loadingDialog.show(false);

            HashMap<String, String> data = new HashMap<String, String>();
            if(loginResponse!=null)
                data.put("userid", loginResponse.getData().get(0).getId());
            data.put("OTP", OTP);

            AuthorisationPresenterImplt ValidatePhoneNoPresenter = new AuthorisationPresenterImplt(this);
            ValidatePhoneNoPresenter.sendotp(data);
        }
    }
    public void ReOTPconfermation() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);

        } else {
            loadingDialog.show(false);

            HashMap<String, String> data = new HashMap<String, String>();
            if(loginResponse!=null)
                data.put("userid", loginResponse.getData().get(0).getId());

            AuthorisationPresenterImplt ValidatePhoneNoPresenter = new AuthorisationPresenterImplt(this);
            ValidatePhoneNoPresenter.resendotp(data);
        }
    }

    /**
     * Both user_id and userid carry the same login id; the phone number is the raw field text.
     */
    public void checkauthrisation( String numberValue) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);

        } else {
            loadingDialog.show(false);

            HashMap<String, String> data = new HashMap<String, String>();
            if (loginResponse != null) {
                data.put("user_id", loginResponse.getData().get(0).getId());
                data.put("userid", loginResponse.getData().get(0).getId());
            }
            data.put("phone_number", edtContact.getText().toString());
            // drop the leading "+" of the displayed country code
            data.put("country_code", et_country_code.getText().toString().substring(1));
            // Sent even when the ID field is hidden, carrying the trimmed text it holds.
            data.put("id_number", numberValue);

            AuthorisationPresenterImplt presenter = new AuthorisationPresenterImplt(this);
            presenter.authorisation(data);
        }
    }
    /**
     * Same back behaviour as the notice screen; requireActivity throws if the fragment is detached
     * instead of returning null.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {

        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 1) {
            fm.popBackStackImmediate();
            ft.commit();
        } else {
            requireActivity().finish();
        }

    }


    /**
     * Left empty because progress is shown through loadingDialog directly.
     */
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {

    }

        @Override
    public void onError(String strError) {
        loadingDialog.hide();
        if (getActivity() != null) {
            ViewUtils.showToast(getActivity(), strError);
        }
    }

    @Override
    public void onSuccess(UserAuthorisationResponse postResponse) {
        loadingDialog.hide();

        if (postResponse.getSuccess()!= null) {
            if (postResponse.getSuccess().equalsIgnoreCase("4")) {
                // The support note, email and contact come from the settings passed in the
                // arguments, not from postResponse.
                String message = "How can you get registered?\n\n"+userAuthorisationResponse.getEstateSettings().getNotRegisteredNote()+"\n\nEmail Support: "+userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail()+"\nPhone Support: "+userAuthorisationResponse.getEstateSettings().getNotRegisteredContact();
                email = userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail();
                phonenumber = userAuthorisationResponse.getEstateSettings().getNotRegisteredContact();
                errorAlert(message);

            } else if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), AccessControlActivity.class).putExtra("authorisation", postResponse);
                    startActivity(intent);
                    // Finishing after the start keeps this screen from being returned to from the
                    // access screen.
                    getActivity().finish();
                }
            }else if (postResponse.getSuccess().equalsIgnoreCase("5")) {
                if (getActivity() != null) {
                    showVerifyDialog();
                }
                // The server message is toasted alongside the OTP dialog.
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
            }else {
                ViewUtils.showAlertDialog(getActivity(),  "Alert!",postResponse.getMessage(), true);


            }
        }
    }

    @Override
    public void onSuccess(ValidPhonenoResponse response) {
        if (response != null) {
            if (response.getSuccess().equalsIgnoreCase("1")) {
                checkauthrisation(idnumber.getText().toString().trim());
            } else {
                if (getActivity() != null) {
                    loadingDialog.hide();
                    ViewUtils.showToast(getActivity(), response.getMessage());
                }
            }
        }
    }




    /**
     * Same three-button layout as the notice screen, with a not-authorised title; the buttons read
     * email and phonenumber when they are tapped.
     */
    public void errorAlert(String message) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        TextView title = new TextView(getActivity());
        title.setText("Oops, you are not authorized to use the access control feature!");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        alertDialogBuilder.setCustomTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("Email", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{ValidateUserFragment.this.email});
                email.setType("text/html");
                email.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(email, "Send mail"));
            }
        });
        alertDialogBuilder.setNegativeButton("Call", (dialog, which) -> {
            String phone = phonenumber;
            String dial = "tel:" + phone;
            Intent call = new Intent(Intent.ACTION_DIAL);
            call.setData(Uri.parse(dial));
            startActivity(call);
            dialog.dismiss();
        });

        alertDialogBuilder.setNeutralButton("Cancel", (dialog, which) -> dialog.dismiss());
        // show() must precede findViewById, since the message view exists only after the dialog is
        // created.
        AlertDialog alertDialog = alertDialogBuilder.show();
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }


    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Same tooltip lookup as the notice screen: the last case-insensitive "Access Control" match
     * wins, and a miss keeps the previous value.
     */
    public void open_tool() {

        String response = Prefs.getString("tool_tip", "");
        Gson gson = new Gson();
        RulesPdfResponse pdf = gson.fromJson(response, RulesPdfResponse.class);

        if (pdf!=null) {
            if (pdf.getData() != null) {
                for (int i = 0; i < pdf.getData().size(); i++) {
                    if (pdf.getData().get(i).getFeature().equalsIgnoreCase("Access Control")) {
                        tooltip = pdf.getData().get(i).getFileName();
                    }
                }
            }
        }
        if(tooltip!=null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(),getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans onStart to onDestroy, so a country picked while the fragment is
        // stopped still reaches it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents a second registration when onStart runs again after a restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread; removing the sticky event stops it from being redelivered at the
     * next registration, and a code of "27" shows "+27", which checkauthrisation strips back to
     * "27".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountryList event) {
        EventBus.getDefault().removeStickyEvent(event);
        et_country_code.setText("+" + event.getCodeTelePhone());
        countryCode = event.getCodeTelePhone();
        icCode = event.getIc_code();
    }

}
