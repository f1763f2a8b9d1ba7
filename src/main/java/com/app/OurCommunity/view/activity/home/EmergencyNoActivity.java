/*
 * Lists emergency contacts for the logged-in user. When a contact is tapped, it records the user's
 * location, sends a silent alert to the server and starts a phone call. On create it reads the
 * saved login from Prefs and asks the presenter for numbers, then builds the adapter when the
 * result arrives through onSuccess. Taps come back through CallingClick, which runs
 * updateUserLocation and then updateOnServer; updateOnServer starts the call permission flow and
 * posts the alert. A GoogleApiClient for location is built in onCreate, released in onStop and
 * rebuilt in onRestart.
 */
package com.app.OurCommunity.view.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterEmergencyNo;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.vehicle.OnCallingClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.homesecurity.emergencyno.NumberPresenterImplt;
import com.app.OurCommunity.presenters.homesecurity.emergencyno.NumberView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.CallDetailResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EmergencyNoActivity extends AppCompatActivity implements NumberView, OnCallingClick,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    ViewUtils viewUtils;
    @BindView(R.id.title)
    CustomTextView title;
    CustomLoaderDialog loaderDialog;
    @BindView(R.id.emergencyno_list)
    RecyclerView emergencyno_list;
    AdapterEmergencyNo adapterEmergencyNo;
    LoginResponse loginResponse;
    GoogleApiClient mGoogleApiClient;
    /**
     * Holder passed to the adapter. onSuccess copies the contact name and details into it, so the
     * adapter sees the latest response.
     */
    CallDetailResponse emergencyCallResponse = new CallDetailResponse();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_no);
        // Views must be bound before getdata, which sets the title and the list's layout manager.
        ButterKnife.bind(this);
        getdata();
        buildGoogleApiClient();
    }


    void buildGoogleApiClient() {
        // Releases any previous client first, because enableAutoManage allows only one
        // auto-managed client per activity at a time.
        stopAutoManage();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();

        // enableAutoManage ties the connection to the activity lifecycle. LocationServices.API is
        // what getLastLocation in updateUserLocation relies on.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /*stop the google api client auto manage*/
    private void stopAutoManage() {
        // Null before the first build. Afterwards the old client stays referenced but disconnected
        // until it is replaced.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
    }

    public void getnumber() {
        // The loader is hidden only in onSuccess or onError, so the presenter has to call one of
        // them.
        loaderDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        // If no login was saved, the request goes out without userid and estateid. Only the first
        // entry of getData() is read, so that list must not be empty.
        if (loginResponse != null && loginResponse.getData() != null) {
            map.put("userid", loginResponse.getData().get(0).getId());
            map.put("estateid", loginResponse.getData().get(0).getEstateId());

        }
        NumberPresenterImplt numberPresenterImplt = new NumberPresenterImplt(this);
        numberPresenterImplt.number(map);
    }

    public void getdata() {
        // The loader and viewUtils are created here, before getnumber shows the loader and before
        // any callback uses viewUtils.
        loaderDialog = new CustomLoaderDialog(EmergencyNoActivity.this);
        viewUtils = new ViewUtils(EmergencyNoActivity.this);
        viewUtils.statusbar_color();
        title.setText("Security");
        recycleview_list();
        // The login saved under loginresponse supplies the user and estate ids used by getnumber
        // and updateOnServer.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""),
                LoginResponse.class);
        getnumber();
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick(){
        finish();
    }

    public void recycleview_list() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(EmergencyNoActivity.this);
        emergencyno_list.setLayoutManager(layoutManager);

    }


    @Override
    public void onSuccess(CallDetailResponse loginResponse) {
        loaderDialog.hide();

        if (loginResponse.getSuccess() == 10) {
            viewUtils.logoutFromApp(EmergencyNoActivity.this);

        } else if (loginResponse.getSuccess() == 1) {


            emergencyCallResponse.setContactName(loginResponse.getContactName());
            emergencyCallResponse.setDetails(loginResponse.getDetails());

            // Each successful response creates a fresh adapter. This activity is passed as the
            // OnCallingClick listener that receives the taps.
            adapterEmergencyNo = new AdapterEmergencyNo(EmergencyNoActivity.this, emergencyCallResponse, this);
            emergencyno_list.setAdapter(adapterEmergencyNo);

        } else {
            ViewUtils.showToast(EmergencyNoActivity.this, loginResponse.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        loaderDialog.hide();
        ViewUtils.showToast(EmergencyNoActivity.this, message);
    }

    /**
     * Left empty because progress is shown through loaderDialog in getnumber and hidden in the
     * result callbacks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void CallingClick(String phoneNumber) {

        // A null number is ignored without feedback and an empty one shows a toast. Any other
        // number starts the location, alert and call sequence.
        if (phoneNumber != null) {
            if (phoneNumber.length() > 0) {
                updateUserLocation(phoneNumber);
            } else {
                ViewUtils.showToast(EmergencyNoActivity.this, "Does not have valid number.");
            }
        }

    }

    /**
     * Dexter requests CALL_PHONE at run time if needed. ACTION_CALL dials directly without showing
     * the dialer, which is why that permission is needed.
     */
    void getPermissionOfCall(final String phoneNumber) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Log.d("Permission is Granted: ", response.toString());
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        // Rechecks CALL_PHONE just before starting the call. After a grant this
                        // check passes and the call starts.
                        if (ActivityCompat.checkSelfPermission(EmergencyNoActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        startActivity(intent);

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        ViewUtils.showToast(EmergencyNoActivity.this, getResources().getString(R.string.call_error));


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing an explanation, so the system
                        // dialog appears again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    void updateUserLocation(String phoneNumber) {

        // Either fine or coarse location permission is enough. With neither granted the method
        // returns, and no alert is sent and no call is made.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            return;
        }
            if (mGoogleApiClient == null) {
                buildGoogleApiClient();
            }

            // Returns the last known fix, which may be null when none is available. Nothing here
            // waits for a new fix.
            Location currentLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);

            if (currentLocation != null) {

                // Coordinates pass through Prefs as strings, and updateOnServer reads them back
                // from there for the alert.
                Prefs.putString("latitude", "" + currentLocation.getLatitude());
                Prefs.putString("longitude", "" + currentLocation.getLongitude());
                Log.d("Latitude:", "" + currentLocation.getLatitude());
                Log.d("Longitude:", "" + currentLocation.getLongitude());
                updateOnServer(phoneNumber);
            } else {
                // No fix is available: if GPS is off the user is asked to enable it, and if it is
                // on the screen closes. In both cases no alert is sent and no call is made.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;

                // Any exception while checking the provider leaves gps_enabled false, which leads
                // to the GPS prompt.
                try {
                    gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                }

                if (!gps_enabled) {

                    ViewUtils.displayPromptForEnablingGPS(EmergencyNoActivity.this);
                } else {
                    finish();
                }

            }

    }

    /**
     * The connection callbacks do nothing because location is read on demand in
     * updateUserLocation.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /*to stop the google api client on ending of the activity*/
    @Override
    public void onStop() {
        // Releasing the client here pairs with the rebuild in onRestart, so the client is held
        // only while the activity is visible.
        super.onStop();
        stopAutoManage();
    }

    /*rebuild the google api client released in onStop*/
    @Override
    protected void onRestart() {
        super.onRestart();
        buildGoogleApiClient();
    }

    /**
     * When offline, only a toast is shown and the call is not placed. When online, the call
     * permission flow starts first and the alert request is sent without waiting for it.
     */
    private void updateOnServer(final String phoneNumber) {
        if (!ViewUtils.isNetworkConnected(EmergencyNoActivity.this)) {
            ViewUtils.showToast(EmergencyNoActivity.this, "Please check internet connection.");
        } else {
            getPermissionOfCall(phoneNumber);
            HashMap<String, String> hashMap = new HashMap<>();

            if (loginResponse != null && loginResponse.getData() != null) {
                hashMap.put("userid", loginResponse.getData().get(0).getId());
                hashMap.put("estateid", loginResponse.getData().get(0).getEstateId());
            }
            // These read back the coordinates stored by updateUserLocation just before this call.
            hashMap.put("latitude", Prefs.getString("latitude", ""));
            hashMap.put("longitude", Prefs.getString("longitude", ""));
            // Every alert from this screen is sent with type 3.
            hashMap.put("type", "3");

            RestClient.get(hashMap).addSilentAlert(hashMap, new Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    // Here the server's success value is a string, while CallDetailResponse holds
                    // an int. 10 logs the user out and 1 needs no further action.
                    if (postResponse != null && postResponse.getSuccess() != null) {
                        if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                            viewUtils.logoutFromApp(EmergencyNoActivity.this);

                        } else if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                        }
                    }
                }

                // Network failures of the silent alert are shown to the user.
                @Override
                public void failure(RetrofitError error) {
                    ViewUtils.showToast(EmergencyNoActivity.this, "Emergency alert could not be sent.");
                }
            });
        }
    }
}
