/*
 * Shows the signed-in user's vehicles in a list and lets the user add, edit and delete them
 * through a REST backend. Startup reads the login record and a tooltip list from preferences, then
 * asks the presenter for the vehicle list, whose answer arrives in onSuccess or onError and fills
 * the RecyclerView. Add and edit share one dialog whose inputs are kept in fields so the submit
 * methods can read them; a success reply closes it and reruns getdata, which refetches the whole
 * list. Delete goes through a confirmation and then removes the row locally without a refetch.
 * Each reply handler logs the user out on success code "10", and the add, edit and delete handlers
 * treat "1" as success and toast the server message otherwise.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterVehicleListing;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.vehicle.OnDeleteVehicleClick;
import com.app.OurCommunity.interfaces.vehicle.OnEditVehiclesClick;
import com.app.OurCommunity.model.Vehicle;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.drawermenu.getvehicle.GetVehiclePresenter;
import com.app.OurCommunity.presenters.drawermenu.getvehicle.GetVehiclePresenterImplt;
import com.app.OurCommunity.presenters.drawermenu.getvehicle.GetVehicleView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.vehicle.VehicleListResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VehicleInfoActivity extends AppCompatActivity implements GetVehicleView, OnEditVehiclesClick, OnDeleteVehicleClick {

    @BindView(R.id.adaptersetup)
    RelativeLayout adaptersetup;
    @BindView(R.id.tv_vehicle_count)
    CustomTextView tv_vehicle_count;
    @BindView(R.id.veh_content)
    CustomTextView veh_content;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.vehicle_info_list)
    RecyclerView vehicle_info_list;
    @BindView(R.id.option_image)
    ImageView option_image;
    AdapterVehicleListing adapterVehicleListing;
    GetVehiclePresenter getVehiclePresenter;
    ViewUtils viewUtils;
    CustomLoaderDialog customLoaderDialog;
    Dialog editInfoDialog;
    /**
     * Last list reply from the server; adapter positions index into its vehicle list, so edit and
     * delete read ids and current values from here.
     */
    VehicleListResponse vehicleListResponse;
    /**
     * Login record restored from preferences; only its first data entry is used, for the ids sent
     * with the list, add, edit and delete requests.
     */
    LoginResponse userdetail;
    private ArrayList<Vehicle> listVehicles1 = new ArrayList<>();
    private EditText edtVMake = null;
    private EditText edtVModel = null;
    private EditText edtVYear = null;
    private EditText edtVNumber = null;
    /**
     * File name of the vehicles tooltip document, filled by open_tool; being a field, it keeps its
     * value between clicks.
     */
    String veh_pdf = "";
    /**
     * Tooltip list restored from the "tool_tip" preference; open_tool searches it for the vehicles
     * entry.
     */
    RulesPdfResponse rulesPdfResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        // Views must be bound before getdata, which touches option_image and title straight away.
        ButterKnife.bind(this);

        getdata();
    }

    /**
     * Sets up the screen and starts the list fetch; it is also rerun after a successful add or
     * edit, so each run builds a new loader dialog and rereads both preference records before
     * fetching again.
     */
    public void getdata() {
        // Prefs must be built with a context before the Prefs.getString reads further down.
        new Prefs.Builder()
                .setContext(this)
                .build();
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        title.setText("Vehicle Info");
        customLoaderDialog = new CustomLoaderDialog(this);
        recycleview_list();
        userdetail=new Gson().fromJson(Prefs.getString("loginresponse",""),LoginResponse.class);
        rulesPdfResponse=new Gson().fromJson(Prefs.getString("tool_tip",""),RulesPdfResponse.class);
        getvehicle();
    }

    // This method fetches list of vehicles
    public void getvehicle() {
        // The request runs only when a login record with data exists; otherwise no loader is shown
        // and the list is not filled.
        if (userdetail!=null){
            if (userdetail.getData()!=null) {
                customLoaderDialog.show(false);
                getVehiclePresenter = new GetVehiclePresenterImplt(this);
                // Both ids come from the first login entry and become strings by concatenation,
                // e.g. id 42 and user id 7 give "42" and "7"; the reply lands in onSuccess or
                // onError.
                getVehiclePresenter.getvehicle("" + userdetail.getData().get(0).getId(), "" + userdetail.getData().get(0).getUserId());
            }
        }
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        finish();
    }

    // on click listener for add a vehicles button
    @OnClick(R.id.tv_vehicle)
    void tv_addpetClick() {
        // Position -1 marks add mode, so the dialog opens with blank fields.
        showAddPetDialog(-1, "add");
    }

    public void recycleview_list() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The layout manager is set once here; onSuccess later only swaps in adapters.
        vehicle_info_list.setLayoutManager(linearLayoutManager);
    }

    // This method display dialog box to add or update vehicle details
    private void showAddPetDialog(final int position, String type) {

        // A new dialog is built on each open and stored in editInfoDialog so the add and edit
        // reply handlers can dismiss it.
        editInfoDialog = new Dialog(VehicleInfoActivity.this);
        editInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editInfoDialog.setCancelable(true);
        editInfoDialog.setContentView(R.layout.custom_edit_vehicle_dialog);
        editInfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CustomTextView tvHeading = editInfoDialog.findViewById(R.id.tv_heading);
        CustomTextView tv_vehicle_action = editInfoDialog.findViewById(R.id.tv_vehicle_action);
        // The inputs are stored in fields because saveEditVehicle and addNewVehicle read them
        // directly; each open replaces the previous dialog's views.
        edtVMake = editInfoDialog.findViewById(R.id.edtVMake);
        edtVYear = editInfoDialog.findViewById(R.id.edtVYear);
        edtVModel = editInfoDialog.findViewById(R.id.edtVModel);
        edtVNumber = editInfoDialog.findViewById(R.id.edtVNumber);
        ImageView iv_close = editInfoDialog.findViewById(R.id.iv_close);
        RelativeLayout rl_pet_info_action = editInfoDialog.findViewById(R.id.rl_pet_info_action);

        // Edit mode pre-fills from the stored list at the adapter position, e.g. position 2 loads
        // the third vehicle's make, year, model and registration number.
        if (position != -1) {
            edtVMake.setText(vehicleListResponse.getVehicleList().get(position).getMake());
            edtVYear.setText(vehicleListResponse.getVehicleList().get(position).getMakeYear());
            edtVModel.setText(vehicleListResponse.getVehicleList().get(position).getModel());
            edtVNumber.setText(vehicleListResponse.getVehicleList().get(position).getRegNumber());
            tvHeading.setText("Edit Vehicle Details");
            tv_vehicle_action.setText("Update Vehicle");
        } else {
            tvHeading.setText("Add Vehicle Details");
            tv_vehicle_action.setText("Add Vehicle");
        }

        rl_pet_info_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order make, model, year, number and only the first
                // empty one is reported; a field holding only spaces passes, since only the length
                // is checked.
                if (edtVMake.getText().toString().length() == 0) {
                    ViewUtils.showToast(VehicleInfoActivity.this, "Please enter make.");
                } else if (edtVModel.getText().toString().length() == 0) {
                    ViewUtils.showToast(VehicleInfoActivity.this, "Please enter model.");
                } else if (edtVYear.getText().toString().length() == 0) {
                    ViewUtils.showToast(VehicleInfoActivity.this, "Please enter year.");
                } else if (edtVNumber.getText().toString().length() == 0) {
                    ViewUtils.showToast(VehicleInfoActivity.this, "Please enter number.");
                } else {
                    if (position != -1) {
                        saveEditVehicle(position);
                    } else {
                        addNewVehicle();
                    }
                }

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editInfoDialog.dismiss();
                // Closing also asks the window to hide the keyboard the inputs may have opened.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        editInfoDialog.show();
    }

    /**
     * Progress is shown through customLoaderDialog directly, so the presenter's progress hooks
     * stay empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(VehicleListResponse accountResponse) {
        customLoaderDialog.hide();
        // Stored before the null check, so a null reply also clears the list that edit and delete
        // read from.
        vehicleListResponse = accountResponse;
        if (accountResponse != null) {
            // Views are first reset to the list state; the empty-list branch below switches them
            // to the no-data state.
            adaptersetup.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            veh_content.setVisibility(View.GONE);

            // Code "10" logs the user out before any list handling.
            if (accountResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(VehicleInfoActivity.this);
                return;
            }
            // When the vehicle list is null, the list views stay visible and any earlier adapter
            // stays in place.
            if (accountResponse.getVehicleList() != null) {
                if (accountResponse.getVehicleList().size() > 0) {
                    // A fresh adapter is built on every non-empty fetch, with this activity as
                    // both edit and delete listener; three vehicles show a count of "3".
                    adapterVehicleListing = new AdapterVehicleListing(this, accountResponse.getVehicleList(), this, this);
                    vehicle_info_list.setAdapter(adapterVehicleListing);
                    tv_vehicle_count.setText("" + accountResponse.getVehicleList().size());
                } else {
                    // An empty list shows the no-data views; the count text is left as it was.
                    adaptersetup.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                    veh_content.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        // Hides the loader shown by getvehicle and toasts the presenter's message.
        customLoaderDialog.hide();
        ViewUtils.showToast(VehicleInfoActivity.this, message);
    }

    // This method calls and api which updates vehicle details
    private void saveEditVehicle(final int pos) {
        // Without a connection only the connectivity dialog appears; no loader or request starts
        // and the edit dialog stays open.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            customLoaderDialog.show(false);
            Map<String, String> params = new HashMap<>();
            // If no login record is stored, the request still goes out, just without user_id and
            // userid.
            if (userdetail!=null){
                if (userdetail.getData()!=null) {
                    // The keys cross over: user_id carries getUserId and userid carries getId.
                    params.put("user_id", "" + userdetail.getData().get(0).getUserId());
                    params.put("userid", "" + userdetail.getData().get(0).getId());
                }
            }
            // The vehicle id comes from the stored list at the tapped position, so that list must
            // still match the adapter's rows.
            params.put("vehicleid", ""+vehicleListResponse.getVehicleList().get(pos).getId());
            params.put("make", edtVMake.getText().toString());
            params.put("model", edtVModel.getText().toString());
            params.put("year", edtVYear.getText().toString());
            params.put("registrationNumber", edtVNumber.getText().toString());

            // RestClient.get receives the same params map that is then passed to editVehicle.
            RestClient.get(params).editVehicle(params, new retrofit.Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    customLoaderDialog.hide();
                    if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(VehicleInfoActivity.this);
                        return;
                    }
                    // Only code "1" closes the dialog and reruns getdata to refetch the list; any
                    // other code keeps the dialog open and toasts the server message.
                    if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                        editInfoDialog.dismiss();
                        getdata();
                    } else {
                        ViewUtils.showToast(VehicleInfoActivity.this, postResponse.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On a transport or conversion failure the dialog stays open so the entries
                    // can be resubmitted.
                    ViewUtils.showToast(VehicleInfoActivity.this, error.getLocalizedMessage());
                    customLoaderDialog.hide();
                }
            });
        }

    }

    // this method call an api and adds vehicle details
    private void addNewVehicle() {
        // Same flow as saveEditVehicle, but the request carries no vehicleid parameter.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            customLoaderDialog.show(true);
            Map<String, String> params = new HashMap<>();
            if (userdetail!=null){
                if (userdetail.getData()!=null) {
                    params.put("user_id", "" + userdetail.getData().get(0).getUserId());
                    params.put("userid", "" + userdetail.getData().get(0).getId());
                }
            }
            params.put("make", edtVMake.getText().toString());
            params.put("model", edtVModel.getText().toString());
            params.put("year", edtVYear.getText().toString());
            params.put("registrationNumber", edtVNumber.getText().toString());

            RestClient.get(params).addVehicle(params, new retrofit.Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    customLoaderDialog.hide();
                    if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(VehicleInfoActivity.this);
                        return;
                    }
                    if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                        editInfoDialog.dismiss();
                        getdata();
                    } else {
                        ViewUtils.showToast(VehicleInfoActivity.this, postResponse.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    customLoaderDialog.hide();
                    ViewUtils.showToast(VehicleInfoActivity.this, error.getLocalizedMessage());
                }
            });
        }

    }

    // This method calls an api and deletes a specific vehicle record
    private void deleteVehicle(final int pos) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            // Reached only after the Yes button in deletevehicle's confirmation.
            customLoaderDialog.show(true);
            Map<String, String> params = new HashMap<>();
            if (userdetail!=null){
                if (userdetail.getData()!=null) {
                    params.put("user_id", "" + userdetail.getData().get(0).getUserId());
                    params.put("userid", "" + userdetail.getData().get(0).getId());
                }
            }
            // The id is taken from the stored list at pos, as in saveEditVehicle.
            params.put("vehicleid", ""+vehicleListResponse.getVehicleList().get(pos).getId());

            RestClient.get(params).deleteVehicle(params, new retrofit.Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {

                    customLoaderDialog.hide();
                    if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(VehicleInfoActivity.this);
                        return;
                    }
                    if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                        // Unlike add and edit, success removes the row locally instead of
                        // refetching, then updates the count and visibility; with three vehicles,
                        // deleting position 1 shows "2", while deleting the only one shows "0" and
                        // switches to the no-data views.
                        vehicleListResponse.getVehicleList().remove(pos);
                        adapterVehicleListing.notifyDataSetChanged();
                        tv_vehicle_count.setText("" + vehicleListResponse.getVehicleList().size());
                        if (vehicleListResponse.getVehicleList().size() > 0) {
                            adaptersetup.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            veh_content.setVisibility(View.GONE);
                        } else {
                            adaptersetup.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                            veh_content.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ViewUtils.showToast(VehicleInfoActivity.this, postResponse.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    customLoaderDialog.hide();
                    ViewUtils.showToast(VehicleInfoActivity.this, error.getLocalizedMessage());
                }
            });
        }

    }

    @Override
    public void deletevehicle(final int pos, int vehicleId) {/* Called by the adapter */
        // Nothing is sent until Yes is pressed; Cancel only closes the dialog. Deletion is keyed
        // by pos, which deleteVehicle uses to look up the id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(" Are you sure you want to delete?");
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteVehicle(pos);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void editvehicle(int position, int vehicleId) {/* Called by the adapter */
        // Opens the shared dialog in edit mode for the tapped row.
        showAddPetDialog(position, "edit");
    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
       open_tool();
    }

    public void open_tool() {
        // Scans the stored tooltip list for entries whose feature equals "Vehicles", ignoring
        // case; if several match, the last one wins.
        if (rulesPdfResponse != null) {
            if (rulesPdfResponse.getData()!=null) {
                for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Vehicles")) {
                        veh_pdf = rulesPdfResponse.getData().get(i).getFileName();
                    }
                }
            }
        }

        // An empty name, as when no entry has matched since the activity started, shows the
        // tooltip message instead of opening a viewer; a null name does nothing at all.
        if (veh_pdf != null) {
            if (veh_pdf.equalsIgnoreCase("")) {
                ViewUtils.showToast(this, getString(R.string.tool_tip_message));
            } else {
                Intent intent_cimero = new Intent(VehicleInfoActivity.this, WebViewerActivity.class);
                intent_cimero.putExtra("titleMsg", veh_pdf);
                // Both extras get the same address, RestClient.apiUrl followed by
                // "public/uploads/tooltips/" and the name, so a name "a.pdf" ends in
                // "public/uploads/tooltips/a.pdf".
                intent_cimero.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + veh_pdf);
                intent_cimero.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + veh_pdf);
                startActivity(intent_cimero);
            }
        }
    }
}
