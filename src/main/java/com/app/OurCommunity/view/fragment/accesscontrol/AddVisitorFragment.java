/*
 * Shows a form for creating or editing a visitor access request, filled either from a serialized
 * visitor record in edit mode or from a device contact chosen in the contacts picker. Saving runs
 * local checks, then asks a phone-validation presenter to check the number against the current
 * region code. Only a success of "1" leads to nextStep, which builds the request map and hands it
 * to the add or edit presenter. The dialing and region code pair is shared state: getData sets it,
 * a CountryList event replaces it, and validation and submission read it. After a successful save,
 * a refresh message is posted sticky, along with the updated record when editing, and the screen
 * goes back.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.accesscontrol.addvisitor.AddVisitorPresenterImpt;
import com.app.OurCommunity.presenters.accesscontrol.addvisitor.AddVisitorView;
import com.app.OurCommunity.presenters.accesscontrol.editvisitor.EditVisitorPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.editvisitor.EditVisitorView;
import com.app.OurCommunity.presenters.signup.validphoneno.ValidatePhoneNoPresenter;
import com.app.OurCommunity.presenters.signup.validphoneno.ValidatePhoneNoPresenterImplt;
import com.app.OurCommunity.presenters.signup.validphoneno.ValidatePhoneNoView;
import com.app.OurCommunity.response.accesscontrol.CreateVisitorResponse;
import com.app.OurCommunity.response.accesscontrol.Datum;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.signup.ValidPhonenoResponse;
import com.app.OurCommunity.view.activity.countrycode.CountryCodeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for three presenters (phone validation, add visitor and edit visitor), which
 * report back through the two onSuccess overloads or onError.
 */
public class AddVisitorFragment  extends Fragment implements ValidatePhoneNoView, AddVisitorView, EditVisitorView {

    ViewUtils viewUtils;
    ValidatePhoneNoPresenter validatePhoneNoPresenter;
    /**
     * Shown before each network call and hidden in every result and error callback; the phone
     * success path hides it and then nextStep shows it again.
     */
    CustomLoaderDialog customLoaderDialog;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.et_country_code)
    CustomTextView et_country_code;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.sur_name)
    EditText sur_name;
    @BindView(R.id.email_address)
    EditText email_address;
    @BindView(R.id.id_number)
    EditText id_number;
    @BindView(R.id.registedno)
    EditText registedno;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.update)
    CustomTextView update;
    @BindView(R.id.text2)
    CustomTextView text2;
    @BindView(R.id.friendsfamily)
    EditText friendsfamily;
    @BindView(R.id.tv_addvisitor)
    RelativeLayout tv_addvisitor;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.option_image)
    ImageView option_image;

    /**
     * Source of the estate logo name, the not-registered contact details and the two host ids sent
     * with the request.
     */
    UserAuthorisationResponse userAuthorisationResponse;
    LoginResponse loginResponse;
    /**
     * icCode is passed to phone validation and countryCode is sent in the request, so the two must
     * describe the same country. A country pick replaces both together; in edit mode countryCode
     * comes from the record and icCode is looked up from it.
     */
    String icCode = "ZA";
    String countryCode = "27";
    boolean isEdit;
    /**
     * Stays null in add mode because getData only reads it when isEdit is true; onSuccess relies
     * on that null to decide whether to post an updated record.
     */
    Datum datum;
    /**
     * Starts empty and keeps the last file name found by open_tool across taps.
     */
    String tooltip = "";

    /**
     * Puts the mode, authorisation response and record into the arguments so getData can read them
     * back, including after the fragment is recreated. datum may be null when isEdit is false,
     * since it is only read in edit mode.
     */
    public static AddVisitorFragment newInstance(boolean isEdit, UserAuthorisationResponse userAuthorisationResponse, Datum datum) {
        AddVisitorFragment fragment = new AddVisitorFragment();
        Bundle args = new Bundle();
        args.putBoolean("isEdit",isEdit);
        args.putSerializable("userAuthorisationResponse",userAuthorisationResponse);
        args.putSerializable("datum",datum);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_visitor, container, false);
        // Binding must come before getData, which writes into the bound views. Prefs is built next
        // because getData reads the saved login response from it.
        ButterKnife.bind(this, view);
        new Prefs.Builder().setContext(getActivity()).build();
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(getActivity());

        title.setText("Request Access");
        getData();

        return view;
    }

    public void getData(){
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        // getArguments() must be non-null here, which holds when the fragment was made through
        // newInstance.
        isEdit = getArguments().getBoolean("isEdit");
        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");

        Glide.with(this)
                .load(RestClient.apiUrl + "public/uploads/EstateFiles/" + userAuthorisationResponse.getEstateSettings().getCompany_logo())
                .placeholder(R.drawable.our_community)
                .into(img_logo);

        // Decodes the login JSON saved under "loginresponse"; nextStep later reads the estate and
        // user ids from its first data entry.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        if (isEdit){
            update.setText("Update");
            text2.setText("Edit Visitor");

            datum = (Datum) getArguments().getSerializable("datum");

            name.setText(datum.getName());
            sur_name.setText(datum.getSurname());
            email_address.setText(datum.getEmail());
            id_number.setText(datum.getIdNumber());
            edtContact.setText(datum.getPhoneNumber());
            registedno.setText(datum.getVehicleId());
            // countryCode takes the record's value even when it is null; only the label below is
            // guarded by the null check.
            countryCode = datum.getDialingCode();
            if (datum.getDialingCode() != null)
            et_country_code.setText("+" + datum.getDialingCode());
            // Looks up the region code from the record's dialing code, so phone validation checks
            // the number against the record's country.
            icCode = ViewUtils.getICCode(countryCode,getActivity());
        }
        else {
            update.setText("Save Visitor");
            text2.setText("Visitor Detail");
        }
    }

    @OnClick(R.id.option_image)
    void white_infoClick(){
        open_tool();
    }

    /**
     * Checks run in order and stop at the first failure: empty name, then empty number, then email
     * format, which is checked only when an email was typed. Surname, id number and vehicle may be
     * left empty.
     */
    @OnClick(R.id.tv_addvisitor)
    void saveVisitor(){
        if (name.getText().toString().length() == 0) {
            ViewUtils.showToast(getActivity(), getResources().getString(R.string.enter_name));
        } else if (edtContact.getText().toString().length() == 0) {
            ViewUtils.showToast(getActivity(), getResources().getString(R.string.enter_cell_number));
        }
        else if (email_address.getText().toString().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email_address.getText().toString()).matches()) {
            ViewUtils.showToast(getActivity(), getResources().getString(R.string.enter_valid_email));
        } else {
            getvalidPhoneno();
        }
    }

    /**
     * With no connection it shows the internet dialog and sends nothing. Otherwise it makes a new
     * presenter for each call, and the result comes back through onSuccess(ValidPhonenoResponse)
     * or onError.
     */
    public void getvalidPhoneno() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            customLoaderDialog.show(false);
            validatePhoneNoPresenter = new ValidatePhoneNoPresenterImplt(this);
            validatePhoneNoPresenter.setvalidnumber(edtContact.getText().toString(), icCode);
        }
    }

    @OnClick(R.id.et_country_code)
    void et_country_codeClick(){
        // Started without expecting a result: the chosen country arrives as a CountryList event in
        // onEventMainThread, which works only while this fragment is registered with EventBus.
        Intent intent = new Intent(getActivity(), CountryCodeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.textbottom)
    void textbottomClick(){

        // Passes the estate's not-registered phone and email to the notice screen, which is added
        // over this one. The arguments are set before commit, so they are present when the new
        // fragment starts.
        Bundle bundle=new Bundle();
        bundle.putString("number",userAuthorisationResponse.getEstateSettings().getNotRegisteredContact());
        bundle.putString("email",userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail());

        ImportantNoticeFragment importantNoticeFragment=ImportantNoticeFragment.newInstance();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, importantNoticeFragment);
        fragmentTransaction.addToBackStack(importantNoticeFragment.getClass().getSimpleName());
        importantNoticeFragment.setArguments(bundle);
        fragmentTransaction.commit();
    }

    /**
     * Pops the top entry when more than one is on the back stack; otherwise it finishes the
     * activity. onSuccess also calls this to leave after a save.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            ft.commit();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Registration lasts from onStart until onDestroy, so events posted while the fragment is
        // stopped, such as while the country picker is in front, still reach it.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The isRegistered check matters because onStart runs again on return from the picker, and
        // EventBus throws if the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it writes to a view. Removing the sticky copy stops the same
     * pick from being delivered again later, and both codes are replaced together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountryList countryList) {
        // country picked in CountryCodeActivity
        EventBus.getDefault().removeStickyEvent(countryList);
        et_country_code.setText("+" + countryList.getCodeTelePhone());
        countryCode = countryList.getCodeTelePhone();
        icCode = countryList.getIc_code();
    }

    /**
     * Phone validation result, where success is the string "1" compared without case. Any other
     * value keeps the user on the form with focus on the number and shows the server message.
     */
    @Override
    public void onSuccess(ValidPhonenoResponse validPhonenoResponse) {
        customLoaderDialog.hide();
        if (validPhonenoResponse.getSuccess().equalsIgnoreCase("1")) {
            nextStep();
        } else {
            edtContact.requestFocus();
            ViewUtils.showToast(getActivity(), validPhonenoResponse.getMessage());
        }
    }

    /**
     * Add or edit result, where success is the int 1. The refresh message is posted sticky so a
     * listing screen can receive it even if it subscribes later. In edit mode the record is
     * updated in place from the form and also posted sticky before leaving.
     */
    @Override
    public void onSuccess(CreateVisitorResponse createVisitorResponse) {
        customLoaderDialog.hide();
        if (createVisitorResponse.getSuccess() == 1){
            EventBus.getDefault().postSticky(new MessageEvent("refersh_visitors"));
            ViewUtils.showToast(getActivity(),createVisitorResponse.getMessage());

            if (datum != null){
                datum.setName(name.getText().toString());
                datum.setSurname(sur_name.getText().toString());
                datum.setPhoneNumber(edtContact.getText().toString());
                datum.setIdNumber(id_number.getText().toString());
                datum.setVehicleId(registedno.getText().toString());
                datum.setEmail(email_address.getText().toString());
                datum.setDialingCode(countryCode);
                EventBus.getDefault().postSticky(datum);
            }
            rv_leftClick();
        }
        else {
            ViewUtils.showToast(getActivity(),createVisitorResponse.getMessage());
        }
    }

    /**
     * Only hides the loader; the user gets no message and the form stays as it is.
     */
    @Override
    public void onError(String error) {
        customLoaderDialog.hide();
    }

    /**
     * Progress is shown through customLoaderDialog instead, so this callback and hideProgress do
     * nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds the request body. host_id and HostId come from two different getters, and
     * dialing_code and countryCode both carry countryCode. Only the phone number is trimmed; every
     * other field is sent as typed, empty strings included.
     */
    public void nextStep(){

        HashMap<String,String> stringStringHashMap = new HashMap<>();

        // Needs the saved login to have at least one data entry; the estate id becomes a string by
        // concatenating it with "".
        stringStringHashMap.put("estate_id",loginResponse.getData().get(0).getEstateId() + "");
        stringStringHashMap.put("userid",loginResponse.getData().get(0).getId());
        stringStringHashMap.put("host_id",userAuthorisationResponse.getHostId());
        stringStringHashMap.put("HostId",userAuthorisationResponse.getStringHostId());
        stringStringHashMap.put("name",name.getText().toString());
        stringStringHashMap.put("surname",sur_name.getText().toString());
        stringStringHashMap.put("phone_number",edtContact.getText().toString().trim());
        stringStringHashMap.put("email",email_address.getText().toString());
        stringStringHashMap.put("id_number",id_number.getText().toString());
        stringStringHashMap.put("vehicle_id",registedno.getText().toString());
        stringStringHashMap.put("dialing_code",countryCode);
        stringStringHashMap.put("countryCode",countryCode);

        customLoaderDialog.show(false);

        // Edit mode adds the record's visitor id plus a second id read from the VisitorId key of
        // the record's JSON text. If that text cannot be parsed or lacks the key, the request is
        // still sent without the second id.
        if (isEdit){
            stringStringHashMap.put("visitor_id",datum.getVisitorId());
            try {
                JSONObject jsonObject = new JSONObject(datum.getSmartprotectdetail());
                stringStringHashMap.put("VisitorId",jsonObject.getString("VisitorId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EditVisitorPresenterImplt presenterImplt = new EditVisitorPresenterImplt(this);
            presenterImplt.editvisitor(stringStringHashMap);
        }
        else {
            AddVisitorPresenterImpt presenterImpt = new AddVisitorPresenterImpt(this);
            presenterImpt.addvisitor(stringStringHashMap);
        }
    }

    /**
     * Reads the RulesPdfResponse saved as JSON under "tool_tip" and takes the file name of an
     * "Access Control" entry; if several entries match, the last one wins.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);

        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {

            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {

                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Access Control")) {
                    tooltip = rulesPdfResponse.getData().get(i).getFileName();
                }

            }
        }

        // A null file name leaves tooltip null, and the tap then does nothing. An empty name shows
        // a toast; any other name opens the file in WebViewerActivity, with the same URL given for
        // both docURL and bucket.
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);

                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.addContact)
    void onClick(){
        // On API 23 and later the picker opens only after the permission is granted, either now or
        // later from onRequestPermissionsResult; on older versions the permission is granted at
        // install, so the picker opens at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//if is marshmallow
        {
            if(Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED)//chec if the permission is granted
            {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);//ask user for permission
                return;
            }
        }
        openContactIntent();//passed permission and open dialog
    }

    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100; //code for the result of permission grant
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//result fr intent
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openContactIntent. The picked contact's row gives its id and
        // has-number flag, which drive the phone and email queries below.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)//check if the result from intent is correct
        {
            Uri contactUri = data.getData();
            Cursor cursor = Objects.requireNonNull(getActivity()).getContentResolver().query(contactUri, null, null, null, null);//get query to query contacts from dialog
            cursor.moveToFirst();
            String phoneNum = null;
            String hasNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));//get the phone number status for error checking
            String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));//get the id. It is useful in getting emails
            // HAS_PHONE_NUMBER is read as a string and compared with "1"; any other value shows
            // the no-number toast and leaves the form unchanged.
            if(hasNumber.equals("1"))//if contact has a number
            {
                Cursor numbers = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);//get cursror with CONTENT_URI
                Cursor emails = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);//get cusror to query emails with id
                String email = "";
                // Only the last email row is kept; if there are no rows the email field is cleared
                // to an empty string.
                while(emails.moveToNext())//go through the cursor.
                {
                    email = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));//keep the last email found

                }
                emails.close();
                // Each phone row overwrites the name, surname, email and number fields, so a
                // contact with several numbers ends up showing its last one.
                while (numbers.moveToNext())//go through the cursor
                {
                    phoneNum = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//read the phone number
                    // Strips dashes, brackets and spaces but keeps a leading "+"; for example,
                    // "(012) 345-6789" becomes "0123456789" before deleteCountryCode runs.
                    phoneNum = phoneNum.replaceAll("[-() ]", "");
                    String firstName = null;
                    String lastName = null;
                    // Splits the display name on spaces: the first word becomes the name and the
                    // remaining words the surname, so "Ann Marie Smith" gives "Ann" and "Marie
                    // Smith".
                    String[] separated = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).split(" ");//split the display name into words
                    firstName = separated[0];
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 1; i < separated.length; i++){
                        stringBuilder.append(" " +separated[i]);
                    }
                    lastName = stringBuilder.toString();


                    name.setText(firstName.trim());
                    sur_name.setText(lastName.trim());
                    email_address.setText(email);

                    edtContact.setText(deleteCountryCode(phoneNum));

                }
                numbers.close();
            }
            else
                Toast.makeText(getActivity(),"This contact has no phone number",Toast.LENGTH_LONG).show();//if contact has no number

            cursor.close();
        }
    }

    /**
     * This method use to delete countryCode and return only no of contact
     */
    public String deleteCountryCode(String nummber) {

        // Parsing with no default region succeeds only when the number carries its own country
        // code, such as a leading "+", and then the national number is returned. Otherwise parsing
        // throws, the error is logged, and the fallback drops a single leading zero; for example,
        // "0821234567" becomes "821234567".
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        try {
            PhoneNumber phoneNumber = phoneNumberUtil.parse(nummber, null);

            String onlyPhoneNumber = String.valueOf(phoneNumber.getNationalNumber());

            if (onlyPhoneNumber.startsWith("0")) {
                onlyPhoneNumber = onlyPhoneNumber.substring(1);
            }
            return onlyPhoneNumber;
        } catch (Exception ex) {
            Log.e("error", ex.getLocalizedMessage());
        }

        if (nummber.startsWith("0")) {
            nummber = nummber.substring(1);
        }
        return nummber;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Handles only the request code used in onClick. Any result other than a granted first
        // entry shows the toast and leaves the form unchanged.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
            {
                //if request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)//check if permission is granted
                {
                    openContactIntent();//open the intent
                }
                else
                    {
                    Toast.makeText(getActivity(),"Until you grant the permission, we cannot display the names",Toast.LENGTH_SHORT).show();//disclaimer to user
                    }
            }
        }
    }

    private void openContactIntent()//open the dialog
    {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);//grab the contact dialog
        // Request code 1 must match the check in onActivityResult, or the picked contact is
        // ignored.
        startActivityForResult(intent, 1);//push the dailog
    }

}
