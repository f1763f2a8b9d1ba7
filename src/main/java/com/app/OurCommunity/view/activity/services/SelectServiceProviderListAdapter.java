/*
 * RecyclerView adapter that shows one row per entry of the response's details list: contact and
 * company names, phone, email, website and a logo loaded with Picasso. A mode fixed at
 * construction picks the row controls. In request-quote mode, each row has a Select toggle that
 * flips the entry's select flag in place, so the caller reads the choices back from the same
 * response object. Otherwise, rows show quote and call actions that pass the row position to
 * GetQuoteInterface and the number to DialNumber. The logo edge length comes from the holder's
 * measured image view.
 */
package com.app.OurCommunity.view.activity.services;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.ARatingBar;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.DialNumber;
import com.app.OurCommunity.interfaces.GetQuoteInterface;
import com.app.OurCommunity.model.getServiceProvider.Detail;
import com.app.OurCommunity.model.getServiceProvider.GetServiceProviderResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectServiceProviderListAdapter extends RecyclerView.Adapter<SelectServiceProviderListAdapter.ViewHolders> {
    private Picasso picasso = null;
    private String forCurrent;
    private ServiceProviderListActivity activity;
    /**
     * Shared with the caller, which can read it back: selection state lives in its Detail entries,
     * not in the adapter.
     */
    public GetServiceProviderResponse getServiceProviderResponse;
    DialNumber dialNumber;
    GetQuoteInterface getQuoteInterface;
    /**
     * Decides both which controls a holder shows and what a tap on tvSelect does.
     */
    boolean isRequestQuote;
    /**
     * Fallback logo file name, used when an entry has no logo of its own.
     */
    String serviceProviderLogo;

    public SelectServiceProviderListAdapter(ServiceProviderListActivity activity, GetServiceProviderResponse getServiceProviderResponse, String forCurrent, GetQuoteInterface getQuoteInterface,boolean isRequestQuote,
                                            DialNumber dialNumber,String serviceProviderLogo) {
        this.getServiceProviderResponse = getServiceProviderResponse;
        this.forCurrent = forCurrent;
        this.activity = activity;
        this.dialNumber=dialNumber;
        picasso = Picasso.with(activity);
        this.getQuoteInterface=getQuoteInterface;
        this.isRequestQuote=isRequestQuote;
        this.serviceProviderLogo=serviceProviderLogo;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_service_provider_list, parent, false);
        ViewHolders viewHolders = new ViewHolders(view);
        return viewHolders;
    }

    @Override
    public void onBindViewHolder(final ViewHolders holder, final int position) {
        // The text fields sit in one try, so an exception here skips the rest of this block, but
        // the row still gets its logo, button state and listeners.
        try {
            holder.tvServiceListName.setText(getServiceProviderResponse.getDetails().get(position).getContactName());
            holder.tvSPCmpName.setText(getServiceProviderResponse.getDetails().get(position).getProviderName());
            // A nine-character number gets a leading "0": "123456789" shows as "0123456789". Other
            // lengths show unchanged; a null contact shows empty.
            if (getServiceProviderResponse.getDetails().get(position).getContact1() != null && getServiceProviderResponse.getDetails().get(position).getContact1().length() == 9) {
                holder.tvSerProviderCall.setText("0" + getServiceProviderResponse.getDetails().get(position).getContact1());
            } else {
                holder.tvSerProviderCall.setText(getServiceProviderResponse.getDetails().get(position).getContact1());
            }
            // A null or empty email or website shows "N/A"; TextUtils.isEmpty treats both cases
            // the same.
            if (TextUtils.isEmpty(getServiceProviderResponse.getDetails().get(position).getEmail1())) {
                holder.tvSerProviderEmail.setText("N/A");
            } else {
                holder.tvSerProviderEmail.setText(getServiceProviderResponse.getDetails().get(position).getEmail1());
            }
            if (TextUtils.isEmpty(getServiceProviderResponse.getDetails().get(position).getWebsite())) {
                holder.tvSerProvidersite.setText("N/A");
            } else {
                holder.tvSerProvidersite.setText(getServiceProviderResponse.getDetails().get(position).getWebsite());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Disabled, so the rating bar only displays a value and takes no input.
        holder.aRateProvider.setEnabled(false);

        try {
            // The entry's own logo is used when it is non-empty; otherwise the fallback
            // serviceProviderLogo is used if present. Both are loaded from the same uploads folder
            // under RestClient.apiUrl.
            if(TextUtils.isEmpty(getServiceProviderResponse.getDetails().get(position).getProviderLogo() )){
                if(serviceProviderLogo !=null && serviceProviderLogo.length() >0) {
                    // Each image is resized to a serHW square and scaled to fit inside it; the
                    // activity tag groups these requests under the activity.
                    picasso.load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/" + serviceProviderLogo)
                            .resize(serHW, serHW)
                            .centerInside()
                            .tag(activity)
                            .into(holder.imgSerProDetIcon);
                }
            }else {
                if (getServiceProviderResponse.getDetails().get(position).getProviderLogo().length() > 0) {
                    picasso.load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/" + getServiceProviderResponse.getDetails().get(position).getProviderLogo())
                            .resize(serHW, serHW)
                            .centerInside()
                            .tag(activity)
                            .into(holder.imgSerProDetIcon);
                } else {
                    picasso.load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/" + serviceProviderLogo)
                            .resize(serHW, serHW)
                            .centerInside()
                            .tag(activity)
                            .into(holder.imgSerProDetIcon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The button style follows the entry's stored flag, so a recycled holder shows the right
        // state for its new position.
        if(!getServiceProviderResponse.getDetails().get(position).isSelect()){
            holder.tvSelect.setTextColor(Color.parseColor("#5A0000"));
            holder.tvSelect.setBackgroundResource(R.drawable.btn_green_ovel_boarder);
            holder.tvSelect.setText("Select");
        }else{
            holder.tvSelect.setTextColor(Color.parseColor("#ffffff"));
            holder.tvSelect.setBackgroundResource(R.drawable.btn_green_ovel);
            holder.tvSelect.setText("Selected");
        }

        if(isRequestQuote){
            // Listeners capture the position at bind time and read the list by that index when
            // tapped.
            holder.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap writes the flag into the shared Detail and restyles the button
                    // directly, with no notify call. An unselected row turns white "Selected" on
                    // btn_green_ovel, and a second tap turns it back.
                    if(getServiceProviderResponse.getDetails().get(position).isSelect()){
                        getServiceProviderResponse.getDetails().get(position).setSelect(false);
                        holder.tvSelect.setTextColor(Color.parseColor("#5A0000"));
                        holder.tvSelect.setBackgroundResource(R.drawable.btn_green_ovel_boarder);
                        holder.tvSelect.setText("Select");
                    }else{
                        getServiceProviderResponse.getDetails().get(position).setSelect(true);
                        holder.tvSelect.setTextColor(Color.parseColor("#ffffff"));
                        holder.tvSelect.setBackgroundResource(R.drawable.btn_green_ovel);
                        holder.tvSelect.setText("Selected");
                    }
                }
            });
        }else{
            // Outside quote mode the holder hides tvSelect, but a tap on it still passes the row
            // position to the quote callback.
            holder.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getQuoteInterface.getQuoteInterface(position);
                }
            });
        }


        holder.tvQuate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQuoteInterface.getQuoteInterface(position);
            }
        });

        holder.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null contact is refused. The dial string is built by
                // ViewUtils.numberToDial from getIcCode and the raw contact, not from the
                // zero-padded text shown in the row.
                if (getServiceProviderResponse.getDetails().get(position).getContact1() != null) {
                    dialNumber.dialNumber(ViewUtils.numberToDial(getServiceProviderResponse.getDetails().get(position).getIcCode(), getServiceProviderResponse.getDetails().get(position).getContact1()));
                } else {
                    ViewUtils.showToast(activity, "Number is not valid.");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty details list shows no rows.
        return getServiceProviderResponse.getDetails().size();
    }

    /**
     * Logo edge in pixels. Every holder's constructor writes it from the image view's measured
     * height, and all rows share it; it is set in onCreateViewHolder, before any bind reads it.
     */
    private int serHW;

    public class ViewHolders extends RecyclerView.ViewHolder {
        private ARatingBar aRateProvider = null;
        private TextView tvSPCmpName = null,tvSelect = null,tvServiceListName = null,
                tvSerProviderCall = null, tvQuate = null,tvSerProviderEmail = null,
                tvSerProvidersite = null;
        private CircleImageView imgSerProDetIcon;
        private LinearLayout llCall;

        public ViewHolders(View convertView) {
            super(convertView);
            aRateProvider = (ARatingBar) convertView.findViewById(R.id.aRateProvider);
            imgSerProDetIcon = (CircleImageView) convertView.findViewById(R.id.imgSerProDetIcon);
            tvSPCmpName = (TextView) convertView.findViewById(R.id.tvSPCmpName);
            tvServiceListName=(TextView)convertView.findViewById(R.id.tvServiceListName);
            tvSerProviderCall=(TextView)convertView.findViewById(R.id.tvSerProviderCall);
            tvQuate=(TextView)convertView.findViewById(R.id.tvQuate);
            llCall=(LinearLayout)convertView.findViewById(R.id.ll_call);
            tvSerProviderEmail=(TextView)convertView.findViewById(R.id.tvSerProviderEmail);
            tvSerProvidersite=(TextView)convertView.findViewById(R.id.tvSerProvidersite);
            tvSelect = (TextView)convertView.findViewById(R.id.tvSelect);
            // Visibility is fixed once per holder from the mode: quote and call controls without
            // request-quote, only the Select button with it.
            if(!isRequestQuote){
                tvQuate.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.GONE);
            }else{
                tvQuate.setVisibility(View.GONE);
                llCall.setVisibility(View.GONE);
                tvSelect.setVisibility(View.VISIBLE);

            }
            // measure(0,0) passes UNSPECIFIED specs, so the measured height is the size the layout
            // asks for. The width is then forced to that height, which makes the logo square.
            imgSerProDetIcon.measure(0,0);
            serHW=imgSerProDetIcon.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams= imgSerProDetIcon.getLayoutParams();
            layoutParams.height= serHW;
            layoutParams.width= serHW;
            imgSerProDetIcon.setLayoutParams(layoutParams);
        }
    }
}
