/*
 * Third signup step: the user builds a list of vehicles, adding, editing and deleting them through
 * dialogs, and the list is then written into the SignupJson before Signup4Fragment is shown. The
 * SignupJson arrives as a serialized argument set by `newInstance`. The `listVehicles1` list is
 * handed to AdapterSignupAddVehicle, and the adapter's edit and delete callbacks return positions
 * into it. `ispopup_show` records whether the list was nonempty after the last add, edit or
 * delete, and it decides whether Next asks for confirmation first. `setTvStep2Next` trims and
 * validates every vehicle, then joins each field into its own comma-separated string, keeping the
 * same vehicle order in all four.
 */
package com.app.OurCommunity.view.fragment.registration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterSignupAddVehicle;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.signup.OnDeleteClick;
import com.app.OurCommunity.interfaces.signup.OnEditVehicleClick;
import com.app.OurCommunity.model.SignupJson;
import com.app.OurCommunity.model.Vehicle;
import com.app.OurCommunity.other.CustomTextView;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

public class Signup3Fragment extends Fragment implements OnDeleteClick, OnEditVehicleClick {
    @BindView(R.id.list_vehicle)
    RecyclerView list_vehicle;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    AdapterSignupAddVehicle adapterSignupAddVehicle;
    @BindView(R.id.title)
    CustomTextView title;
    /**
     * A new dialog is created on every add or edit and replaces this field; the close and action
     * listeners dismiss whichever dialog is current.
     */
    Dialog editInfoDialog;
    /**
     * Reassigned each time a dialog opens; the action listener reads their text at click time, not
     * at creation.
     */
    private EditText edtVMake = null, edtVModel = null, edtVYear = null, edtVNumber = null;
    /**
     * Starts false and is set only by the add/edit and delete handlers. True means the list is
     * nonempty, so Next goes straight to `setTvStep2Next`.
     */
    boolean ispopup_show;
    SignupJson signupJson;
    /**
     * Vehicles in display order; the positions passed to `onEditClick` and `onDeleteClick` index
     * this list.
     */
    private ArrayList<Vehicle> listVehicles1 = new ArrayList<Vehicle>();
    public static Signup3Fragment newInstance(SignupJson signupJson) {
        Signup3Fragment fragment = new Signup3Fragment();
        Bundle args = new Bundle();
        // The key "signupJson" must match the read in `onCreateView`.
        args.putSerializable("signupJson", signupJson);
        fragment.setArguments(args);
        return fragment;
    }
    public Signup3Fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_signup3, container, false);
        // Must run before `title` and `list_vehicle` are touched; until then those fields are
        // null.
        ButterKnife.bind(this,view);
        title.setText("Registration");
        recycleview_list();
        // `getArguments()` is null unless the fragment was built by `newInstance`, so other
        // construction fails here.
        signupJson=(SignupJson)getArguments().getSerializable("signupJson");
        return view;
    }

    public void recycleview_list() {
        LinearLayoutManager right = new LinearLayoutManager(getActivity());
        list_vehicle.setLayoutManager(right);
        // The fragment is passed twice, as the delete callback and as the edit callback.
        adapterSignupAddVehicle = new AdapterSignupAddVehicle(getActivity(), listVehicles1, this, this);
        list_vehicle.setAdapter(adapterSignupAddVehicle);
    }

    /**
     * Back goes to Signup1Fragment when the "from_otp" pref is set, otherwise to a Signup2Fragment
     * built with signupJson. Neither path is added to the back stack.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        if (Prefs.getBoolean("from_otp",false)){
            Fragment fragment = Signup1Fragment.newInstance();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Uses `add`, not `replace`, so this fragment remains in `frame_container` beneath the
            // new one.
            fragmentTransaction.add(R.id.frame_container,fragment);
            fragmentTransaction.commit();
        }else{
            Fragment fragment = Signup2Fragment.newInstance(signupJson);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_container,fragment);
            fragmentTransaction.commit();
        }
    }


    @OnClick(R.id.next)
    void tv_create_acctClick() {
        // Example: the first tap with no vehicle added yet shows the "are you sure" dialog. After
        // one vehicle is saved, `ispopup_show` is true and the tap goes straight to the next step.
        if (!ispopup_show) {
            Nextepop_up();
        } else {
            setTvStep2Next();
        }
    }

    @OnClick(R.id.add_vehicle)
    void add_vehicleClick() {
        // A position of -1 tells the action listener to create and append a new Vehicle instead of
        // editing an existing one.
        showOrEditInfoDialog(-1, "add");
    }


    /**
     * `addedit` is compared to "add" ignoring case, and any other value opens edit mode. In edit
     * mode `position` must be a valid index into `listVehicles1`, or `get` throws.
     */
    private void showOrEditInfoDialog(final int position, String addedit) {
        editInfoDialog = new Dialog(getActivity());
        editInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editInfoDialog.setCancelable(true);
        editInfoDialog.setContentView(R.layout.custom_edit_vehicle_dialog);
        editInfoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CustomTextView tv_heading =  editInfoDialog.findViewById(R.id.tv_heading);
        CustomTextView tv_vehicle_action = editInfoDialog.findViewById(R.id.tv_vehicle_action);
        edtVMake = editInfoDialog.findViewById(R.id.edtVMake);
        edtVYear = editInfoDialog.findViewById(R.id.edtVYear);
        edtVModel = editInfoDialog.findViewById(R.id.edtVModel);
        edtVNumber = editInfoDialog.findViewById(R.id.edtVNumber);
         // The AllCaps filter converts typed letters, so number plates are entered in upper case.
         edtVNumber.setFilters(new InputFilter[] {new InputFilter.AllCaps() });
        ImageView iv_close = editInfoDialog.findViewById(R.id.iv_close);
        RelativeLayout rl_pet_info_action = editInfoDialog.findViewById(R.id.rl_pet_info_action);
        if (addedit.equalsIgnoreCase("add")) {
            tv_heading.setText("Add Vehicle Details");
            tv_vehicle_action.setText("Add");
        } else {
            tv_heading.setText("Edit Vehicle Details");
            tv_vehicle_action.setText("Update");
            edtVMake.setText(listVehicles1.get(position).getMake());
            edtVYear.setText(listVehicles1.get(position).getYear());
            edtVModel.setText(listVehicles1.get(position).getModel());
            edtVNumber.setText(listVehicles1.get(position).getNumberPlate());
        }
        rl_pet_info_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order make, model, year, number, and the first empty
                // one shows a toast and keeps the dialog open. Only length is checked here;
                // whitespace-only input passes now and is caught by the trimmed checks in
                // `setTvStep2Next`.
                if (edtVMake.getText().toString().length() == 0) {
                    ViewUtils.showToast(getActivity(), "Please enter make.");
                } else if (edtVModel.getText().toString().length() == 0) {

                    ViewUtils.showToast(getActivity(), "Please enter model.");
                } else if (edtVYear.getText().toString().length() == 0) {
                    ViewUtils.showToast(getActivity(), "Please enter year.");

                } else if (edtVNumber.getText().toString().length() == 0) {
                    ViewUtils.showToast(getActivity(), "Please enter number.");

                } else {
                    Vehicle vehicle;
                    if (position == -1) {
                        vehicle = new Vehicle();
                    } else {
                        // Editing changes the existing Vehicle object in place, so nothing is
                        // written back into the list.
                        vehicle = listVehicles1.get(position);
                    }
                    vehicle.setAddInfo(true);
                    vehicle.setMake(edtVMake.getText().toString());
                    vehicle.setYear(edtVYear.getText().toString());
                    vehicle.setModel(edtVModel.getText().toString());
                    vehicle.setNumberPlate(edtVNumber.getText().toString());
                    if (position == -1) {
                        listVehicles1.add(vehicle);
                    }
                    editInfoDialog.dismiss();
                    // Swaps the placeholder `iv_image` for the list and refreshes the adapter.
                    // Setting `ispopup_show` lets Next skip its confirmation.
                    if (listVehicles1.size() > 0) {
                        iv_image.setVisibility(View.GONE);
                        list_vehicle.setVisibility(View.VISIBLE);
                        adapterSignupAddVehicle.notifyDataSetChanged();
                        ispopup_show = true;
                    } else {
                        iv_image.setVisibility(View.VISIBLE);
                        list_vehicle.setVisibility(View.GONE);
                        ispopup_show = false;
                    }


                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInfoDialog.dismiss();
                // Only the close icon hides the soft keyboard. Because the dialog is cancelable,
                // dismissing it with back or an outside touch skips this line.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        editInfoDialog.show();

    }


    @Override
    public void onDeleteClick(int position) {
        // Adapter callback: asks for confirmation before removing the vehicle at `position`.
        Deletepop_up(position);
    }

    @Override
    public void onEditClick(int position) {
        // Adapter callback: reopens the shared dialog in edit mode, prefilled from `listVehicles1`
        // at `position`.
        showOrEditInfoDialog(position, "edit");
    }

    public void Deletepop_up(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.are_u_sure);
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Removal goes through the adapter's `delete_view`. The check below then reads
                // `listVehicles1`: for example, if one vehicle is deleted and the list becomes
                // empty, `iv_image` returns and `ispopup_show` turns false, so Next confirms
                // again.
                adapterSignupAddVehicle.delete_view(position);
                if (listVehicles1.size() > 0) {
                    iv_image.setVisibility(View.GONE);
                    list_vehicle.setVisibility(View.VISIBLE);
                    adapterSignupAddVehicle.notifyDataSetChanged();
                    ispopup_show = true;
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                    list_vehicle.setVisibility(View.GONE);
                    ispopup_show = false;
                }


            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void Nextepop_up() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Shown when Next is tapped while `ispopup_show` is false; answering "yes" proceeds with
        // whatever the list holds, which may be nothing.
        builder.setMessage(R.string.are_u_sure_to_add);
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                setTvStep2Next();
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void setTvStep2Next() {
        // Stores the count as text, for example "2" for two vehicles. This happens before
        // validation, so an early return below still leaves the count set.
        signupJson.setTotalVehicle(listVehicles1.size() + "");
        String patternVehicles="";
        String patternYear="";
        String patternMake="";
        String patternModel="";
        // On the first vehicle with a blank trimmed field, a toast is shown and the method
        // returns. The four joined fields on `signupJson` stay unchanged and no navigation
        // happens.
        for (int i = 0; i<listVehicles1.size(); i++) {
            String vehicleName = listVehicles1.get(i).getMake().trim();
            String vehicleNumber = listVehicles1.get(i).getNumberPlate().trim();
            String vehicleYear = listVehicles1.get(i).getYear().trim();
            String vehicleModel = listVehicles1.get(i).getModel().trim();
             if (vehicleName.length() <= 0) {
                ViewUtils.showToast(getActivity(), getString(R.string.vehicle_model_err));
                return;
            } else if (vehicleNumber.length() <= 0) {
                ViewUtils.showToast(getActivity(), getString(R.string.vehicle_number_err));
                return;
            } else if (vehicleYear.length() <= 0) {
                ViewUtils.showToast(getActivity(), getString(R.string.vehicle_year));
                return;
            } else if (vehicleModel.length() <= 0) {
                ViewUtils.showToast(getActivity(), getString(R.string.vehicle_model));
                return;
            } else {
                // A comma is added only once the string is nonempty. Example: trimmed makes "A"
                // then "B" give "A" and then "A,B"; the other three strings follow the same
                // vehicle order.
                patternMake = patternMake + (patternMake.length() == 0 ? "" : ",") + vehicleName;
                patternVehicles =patternVehicles + (patternVehicles.length() == 0 ? "" : ",") + vehicleNumber;
                patternYear = patternYear + (patternYear.length() == 0 ? "" : ",") + vehicleYear;
                patternModel = patternModel + (patternModel.length() == 0 ? "" : ",") + vehicleModel;
            }
        }
        // With no vehicles, all four values are empty strings and the total is "0".
        signupJson.setRegisterionNumber(patternVehicles);
        signupJson.setYear(patternYear);
        signupJson.setMake(patternMake);
        signupJson.setModel(patternModel);
        Fragment fragment = Signup4Fragment.newInstance(signupJson);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container,fragment);
        // Unlike the back handler, this adds the transaction to the back stack under
        // "Signup4Fragment", so pressing back pops to this step.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }



}
