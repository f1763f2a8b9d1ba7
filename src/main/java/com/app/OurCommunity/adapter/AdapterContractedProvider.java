/*
 * Shows a list of contracted providers as rows with a round icon and a name. The adapter keeps the
 * caller's list by reference and inflates one row layout per holder. On each bind it writes the
 * provider's name and loads an icon with Glide from a path under RestClient.apiUrl. A list of
 * exactly one provider also widens its row to the parent's full width.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.home.ContractedProvider;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterContractedProvider extends RecyclerView.Adapter<AdapterContractedProvider.RecyclerViewHolder> {

    private int serHW;
    private Picasso picasso = null;
    /**
     * Held for Glide.with, which ties each image load to this context.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list itself: the row count and every bind read it directly, so changes to it
     * only show after a notify call on this adapter.
     */
    List<ContractedProvider> contractedProviders;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        CircleImageView imgCurSerIcon;

        @BindView(R.id.layout_main)
        LinearLayout layout_main;

        @BindView(R.id.tvCurrentSerName)
        CustomTextView tvCurrentSerName;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterContractedProvider(Context context, List<ContractedProvider> contractedProviders) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.contractedProviders = contractedProviders;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, and the
        // parent is still passed so the row's layout attributes are resolved.
        View view =inflater.inflate(R.layout.adapter_contracts, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {

        // Only the one-item case replaces the row's layout params. With two or more items, the
        // params inflated from adapter_contracts are left as they are.
        if(contractedProviders.size() == 1 ){

            ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width of the row
                    LinearLayout.LayoutParams.WRAP_CONTENT); // Height of the row

            // A single provider takes the full width
            holder.layout_main.setLayoutParams(margins);

        }

        if (contractedProviders.size() > 0) {

            holder.tvCurrentSerName.setText(contractedProviders.get(position).getProviderName());

            // Icon choice: a non-empty logo is loaded. A null or empty logo falls back to the
            // first category's image. With no categories, the icon is cleared on this bind.
            if (contractedProviders.get(position).getProviderLogo() != null) {

                if (contractedProviders.get(position).getProviderLogo().equalsIgnoreCase("")) {


                    if (  contractedProviders.get(position).getProviderCategories().size()>0) {

                        // With an empty logo string, the URL uses the first category's image file:
                        // a cat_img of "c.png" gives apiUrl +
                        // "public/uploads/ServiceProvidersFiles/c.png".
                        Glide.with(context).load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/" + contractedProviders.get(position).getProviderCategories().get(0).getCat_img()).into(holder.imgCurSerIcon);

                    } else {

                        Glide.with(context).load((String) null).into(holder.imgCurSerIcon);

                    }


                } else {

                    // This branch only runs for a non-empty logo, so the length check holds and
                    // the logo file name is appended to the same upload path.
                    if (contractedProviders.get(position).getProviderLogo().length()>0) {

                        Glide.with(context).load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/" + contractedProviders.get(position).getProviderLogo()).into(holder.imgCurSerIcon);

                    }

                }

            } else {

                if (  contractedProviders.get(position).getProviderCategories().size()>0) {

                    Glide.with(context).load(RestClient.apiUrl + "public/uploads/ServiceProvidersFiles/" + contractedProviders.get(position).getProviderCategories().get(0).getCat_img()).into(holder.imgCurSerIcon);

                } else {

                    Glide.with(context).load((String) null).into(holder.imgCurSerIcon);

                }

            }
        }


    }


    @Override
    public int getItemCount() {
        return contractedProviders.size();
    }

}
