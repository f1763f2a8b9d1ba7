/*
 * Records how the resident lives at the property and, for a let property, who lets it. select
 * keeps selectedType, the highlight of the four type views, the type line and the visibility of
 * the rental choices in step. tv_create_acctClick then validates according to what is visible. It
 * writes residence type, rental type and agency into the SignupJson from the previous step and
 * adds Signup3Fragment on top. The agency field follows both select and the radio-group listener,
 * so it shows only for a let type with "agent" checked.
 */
package com.app.OurCommunity.view.fragment.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.SignupJson;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Second registration step: how the resident lives at the property. Owners letting it out and
 * tenants also say whether the letting is done by the owner or through an agency (then its name).
 * Next writes the choice into SignupJson and opens Signup3Fragment.
 */
public class Signup2Fragment extends Fragment {

    /**
     * TYPES holds the values sent and TYPE_NAMES the labels at the same index. The views array in
     * select uses the same order, so all three must change together.
     */
    static final String[] TYPES = {"owner_reside", "owner_lease", "tenant", "add_user"};
    static final String[] TYPE_NAMES = {"Owner living at the property", "Owner letting the property", "Tenant", "Additional user"};

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.tv_additional_user)
    CustomTextView tvAdditionalUser;
    @BindView(R.id.tv_tenant)
    CustomTextView tvTenant;
    @BindView(R.id.tv_owner_reside)
    CustomTextView tvOwnerReside;
    @BindView(R.id.tv_owner_lease)
    CustomTextView tvOwnerLease;
    /**
     * Row holding the self/agent radio buttons. Its visibility is what tv_create_acctClick uses to
     * decide whether a rental choice is required.
     */
    @BindView(R.id.layout_radiobutton)
    LinearLayout linByRental;
    @BindView(R.id.layout_agencyname)
    LinearLayout layout_agencyname;
    @BindView(R.id.leaseproperty)
    RadioGroup leaseproperty;
    @BindView(R.id.agency_name)
    EditText agency_name;
    @BindView(R.id.button_self)
    RadioButton button_self;
    @BindView(R.id.button_agent)
    RadioButton button_agent;
    @BindView(R.id.tv_type)
    CustomTextView tv_type;

    SignupJson signupJson;
    /**
     * Index into TYPES; -1 until the resident picks one.
     */
    int selectedType = -1;

    public static Signup2Fragment newInstance(SignupJson signupJson) {
        Signup2Fragment fragment = new Signup2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("signupJson", signupJson);
        fragment.setArguments(args);
        return fragment;
    }

    public Signup2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup2, container, false);
        ButterKnife.bind(this, view);
        title.setText("Registration");
        // Arguments are assumed present, so the fragment must be created through newInstance.
        signupJson = (SignupJson) getArguments().getSerializable("signupJson");
        leaseproperty.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking "agent" shows the agency name field and any other choice hides it
                // without clearing it. The text is read only while agent is checked.
                layout_agencyname.setVisibility(checkedId == R.id.button_agent ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }

    /**
     * type must be 0 to 3, an index into TYPES. For example, select(1) highlights the second view,
     * shows "Owner letting the property" and reveals the rental row, because index 1 is
     * owner_lease. select(0) hides both the row and the agency field.
     */
    void select(int type) {
        selectedType = type;
        CustomTextView[] views = {tvOwnerReside, tvOwnerLease, tvTenant, tvAdditionalUser};
        for (int i = 0; i < views.length; i++) {
            views[i].setBackgroundColor(i == type ? Color.parseColor("#277539") : Color.TRANSPARENT);
            views[i].setTextColor(i == type ? Color.WHITE : Color.BLACK);
        }
        tv_type.setText(TYPE_NAMES[type]);
        boolean rented = TYPES[type].equals("owner_lease") || TYPES[type].equals("tenant");
        linByRental.setVisibility(rented ? View.VISIBLE : View.GONE);
        // Re-reads the agent button, so switching back to a let type restores the agency field if
        // agent was already checked.
        layout_agencyname.setVisibility(rented && button_agent.isChecked() ? View.VISIBLE : View.GONE);
    }

    void onAdditionalSelected() {
        select(3);
    }

    void onTenantSelected() {
        select(2);
    }

    void ontvOwnerResideClick() {
        select(0);
    }

    void onOwnerResideClick() {
        select(1);
    }

    /**
     * The type line also opens a plain list of the four residence types.
     */
    void typeClick() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Residence type")
                .setItems(TYPE_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index; the dialog lists TYPE_NAMES, so it
                        // matches TYPES.
                        select(which);
                    }
                })
                .show();
    }

    void rv_leftClick() {
        getActivity().onBackPressed();
    }

    /**
     * For owner_reside and add_user the rental row is hidden, so rental type and agency are sent
     * as empty strings. For a let type, self needs nothing more and agent needs a non-blank agency
     * name. No choice at all stops with a message.
     */
    void tv_create_acctClick() {
        if (selectedType == -1) {
            ViewUtils.showToast(getActivity(), "Please select how you live at this property.");
            return;
        }
        String rentalType = "";
        String agency = "";
        if (linByRental.getVisibility() == View.VISIBLE) {
            if (button_self.isChecked()) {
                rentalType = "self";
            } else if (button_agent.isChecked()) {
                rentalType = "agent";
                agency = agency_name.getText().toString().trim();
                if (agency.length() == 0) {
                    ViewUtils.showToast(getActivity(), "Please enter the agency name.");
                    return;
                }
            } else {
                ViewUtils.showToast(getActivity(), "Please select who lets the property.");
                return;
            }
        }
        // The three values are set on signupJson before it goes to the next step, together with
        // everything from the earlier steps.
        signupJson.setResidenceType(TYPES[selectedType]);
        signupJson.setRentalType(rentalType);
        signupJson.setAgencyName(agency);
        Fragment fragment = Signup3Fragment.newInstance(signupJson);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps this fragment underneath, and Back returns to it with the choice still shown.
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
}
