/*
 * Loads the product list for the stored user and partner and gives it to two adapters, which call
 * back into this fragment through OnAddCartClick and OnQualityAdd. Each callback becomes an add,
 * remove or update cart request. All cart requests share cartCallback, which reloads the list
 * quietly so both adapters are rebuilt from the server's cart state. productListResponse is the
 * only local copy of that state, read by the click handlers, cartIsEmpty and showProducts.
 * EventBus registration spans onStart to onDestroy, so the refresh event can arrive while the
 * fragment is stopped.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterAddQuantity;
import com.app.OurCommunity.adapter.AdapterOrderProduct;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.pulsefibre.OnAddCartClick;
import com.app.OurCommunity.interfaces.pulsefibre.OnQualityAdd;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.PlaceOrder;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.pulsefibre.OrderList;
import com.app.OurCommunity.response.pulsefibre.PlaceOrderResponse;
import com.app.OurCommunity.response.pulsefibre.ProductListResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The partner's products and add-ons with the user's cart: products are added to or removed from
 * the cart, add-ons are added and their quantity stepped. "Place order" turns the cart into an
 * order (kept as Prefs "PLACE_ORDER2") and opens the document step, PlaceOrderStep3. The partner
 * is the one last opened (Prefs "for_return_home_marketpartnerid"). The list reloads on the
 * sticky "REFRESH_PRODUCT" event posted when a cart line is deleted in the order step.
 */
public class OrderProductFragment extends Fragment implements OnAddCartClick, OnQualityAdd {
    RecyclerView productList, addonList;
    TextView tvAddonLabel, tvNoProduct;
    CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    LoginResponse loginResponse;
    /**
     * Last list loaded by getproducts; it is null until the first load succeeds, and the click
     * handlers and cartIsEmpty treat null as nothing to act on.
     */
    ProductListResponse productListResponse;
    /**
     * Read once in onCreateView; every request sends it as market_partner_id, and it is an empty
     * string when no partner was stored.
     */
    String marketpartnerid;

    public static OrderProductFragment newInstance() {
        return new OrderProductFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_product, container, false);
        viewUtils = new ViewUtils(getActivity());
        loadingDialog = new CustomLoaderDialog(getActivity());
        // Gson returns null for an empty string, so loginResponse is null when no login is stored;
        // hasUser guards every request against that.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        marketpartnerid = Prefs.getString("for_return_home_marketpartnerid", "");
        String titlename = Prefs.getString("for_return_home_titlename", "");
        ((TextView) view.findViewById(R.id.title)).setText(titlename.length() > 0 ? titlename : "Products");

        productList = view.findViewById(R.id.product_list);
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addonList = view.findViewById(R.id.addon_list);
        addonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvAddonLabel = view.findViewById(R.id.tv_addon_label);
        tvNoProduct = view.findViewById(R.id.tv_no_product);

        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.tv_my_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
            }
        });
        view.findViewById(R.id.tv_place_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeorder();
            }
        });

        // Only this first load shows the loader; reloads after cart changes and refresh events
        // pass false.
        getproducts(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, and unregistering only happens in
        // onDestroy, so a second onStart after the fragment was stopped must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * True only when a stored login has at least one user entry; baseParams reads entry 0, so
     * every caller must check this first.
     */
    boolean hasUser() {
        return loginResponse != null && loginResponse.getData() != null && !loginResponse.getData().isEmpty();
    }

    /**
     * A fresh map per request, so the product, cart and quantity keys added by one caller never
     * reach another request.
     */
    HashMap<String, String> baseParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("market_partner_id", marketpartnerid);
        return map;
    }

    /**
     * Without a user it returns silently; without network it shows the internet dialog and skips
     * the call. On success it replaces productListResponse and rebuilds both lists through
     * showProducts.
     */
    public void getproducts(boolean showLoader) {
        if (!hasUser()) {
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        if (showLoader) {
            loadingDialog.show(false);
        }
        HashMap<String, String> map = baseParams();
        RestClient.get(map).productlist(map, new Callback<ProductListResponse>() {
            @Override
            public void success(ProductListResponse response, Response res) {
                // The loader is hidden before the detach check, so it is hidden on every response,
                // including one that arrives after the fragment was detached.
                loadingDialog.hide();
                // A detached fragment has no activity to build adapters or show a toast with, so
                // the result is dropped and the old list is kept.
                if (getActivity() == null) {
                    return;
                }
                productListResponse = response;
                showProducts();
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Each list gets a new adapter over the whole response, or a null adapter that clears it when
     * its part is missing or empty. The empty-state text shows only when both parts are empty.
     * Example: 0 products and 2 add-ons hide the empty text, show the add-on label and leave the
     * product list blank.
     */
    void showProducts() {
        boolean hasProducts = productListResponse != null && productListResponse.getData() != null && productListResponse.getData().size() > 0;
        boolean hasAddons = productListResponse != null && productListResponse.getAddOnProduct() != null && productListResponse.getAddOnProduct().size() > 0;
        productList.setAdapter(hasProducts ? new AdapterOrderProduct(getActivity(), productListResponse, this) : null);
        addonList.setAdapter(hasAddons ? new AdapterAddQuantity(getActivity(), productListResponse, this) : null);
        tvAddonLabel.setVisibility(hasAddons ? View.VISIBLE : View.GONE);
        tvNoProduct.setVisibility(hasProducts || hasAddons ? View.GONE : View.VISIBLE);

        // The cart the user is filling: an add-on without a cart line of its own is added to it
        // (AdapterAddQuantity reads "cardidnew").
        String cartId = "";
        if (hasProducts) {
            cartId = firstCartId(productListResponse.getData());
        }
        // Products take precedence: an add-on's cart id is used only when no product has one.
        if (cartId.length() == 0 && hasAddons) {
            cartId = firstCartId(productListResponse.getAddOnProduct());
        }
        // An empty string is stored when nothing has a cart yet, replacing any id kept from an
        // earlier list.
        Prefs.putString("cardidnew", cartId);
    }

    /**
     * Returns the first non-null cart id in list order, or an empty string; items without a cart
     * object are skipped.
     */
    String firstCartId(List<OrderList> items) {
        for (OrderList item : items) {
            if (item.getCart() != null && item.getCart().getCartId() != null) {
                return item.getCart().getCartId();
            }
        }
        return "";
    }

    /**
     * A product counts as in the cart by a non-zero cart count, an add-on by having a cart object
     * at all; the cart is empty only when no item of either kind qualifies. Example: products with
     * counts 0 and 0 plus one add-on with a cart give false.
     */
    boolean cartIsEmpty() {
        if (productListResponse == null) {
            return true;
        }
        if (productListResponse.getData() != null) {
            for (OrderList item : productListResponse.getData()) {
                if (item.getCartCount() != 0) {
                    return false;
                }
            }
        }
        if (productListResponse.getAddOnProduct() != null) {
            for (OrderList item : productListResponse.getAddOnProduct()) {
                if (item.getCart() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Add to cart when the product is not in it yet (cart count 0), otherwise remove it.
     */
    @Override
    public void OnCartClick(int position) {
        if (!hasUser() || productListResponse == null || productListResponse.getData() == null) {
            return;
        }
        // The position comes from AdapterOrderProduct and indexes the product part of the same
        // response that adapter was built from.
        OrderList product = productListResponse.getData().get(position);
        HashMap<String, String> map = baseParams();
        map.put("product_id", "" + product.getMarketPartnerProductId());
        loadingDialog.show(false);
        if (product.getCartCount() == 0) {
            // A product not yet in the cart always goes in with quantity 1.
            map.put("quantity", "1");
            RestClient.get(map).addtocart(map, cartCallback);
        } else {
            // The cart id comes from the product's own cart object and is sent as an empty string
            // when it has none.
            map.put("cart_id", product.getCart() != null && product.getCart().getCartId() != null ? product.getCart().getCartId() : "");
            RestClient.get(map).removecart(map, cartCallback);
        }
    }

    /**
     * For an add-on without a cart line: the adapter passes the product id itself, and the server
     * is asked for quantity 1.
     */
    @Override
    public void OnAddQualityClick(int position, String productId) {
        if (!hasUser()) {
            return;
        }
        HashMap<String, String> map = baseParams();
        map.put("product_id", productId);
        map.put("quantity", "1");
        loadingDialog.show(false);
        RestClient.get(map).addtocart(map, cartCallback);
    }

    /**
     * A quantity of "0" takes the add-on out of the cart.
     */
    @Override
    public void OnAddQualityPlusClick(int position, String quantity, String cartId) {
        if (!hasUser() || productListResponse == null || productListResponse.getAddOnProduct() == null) {
            return;
        }
        HashMap<String, String> map = baseParams();
        map.put("cart_id", cartId);
        // The product id is looked up by position in the add-on list, while the cart id and
        // quantity come from the adapter.
        map.put("product_id", "" + productListResponse.getAddOnProduct().get(position).getMarketPartnerProductId());
        map.put("quantity", quantity);
        loadingDialog.show(false);
        RestClient.get(map).updatecart(map, cartCallback);
    }

    /**
     * Shared by all three cart requests. A success code "10" logs the user out and stops there;
     * any other code than "1" shows the server's message, and the list is still reloaded
     * afterwards.
     */
    final Callback<PostResponse> cartCallback = new Callback<PostResponse>() {
        @Override
        public void success(PostResponse postResponse, Response response) {
            loadingDialog.hide();
            if (getActivity() == null || postResponse == null || postResponse.getSuccess() == null) {
                return;
            }
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
                return;
            }
            if (!postResponse.getSuccess().equalsIgnoreCase("1")) {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
            }
            // The list carries the cart state, so it is reloaded after every change.
            getproducts(false);
        }

        @Override
        public void failure(RetrofitError error) {
            loadingDialog.hide();
            if (getActivity() != null) {
                ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
            }
        }
    };

    /**
     * Refuses locally with a toast when cartIsEmpty finds nothing in the cart, so no request is
     * sent; otherwise it asks the server to turn the cart into an order.
     */
    public void placeorder() {
        if (!hasUser()) {
            return;
        }
        if (cartIsEmpty()) {
            ViewUtils.showToast(getActivity(), "Please add a product to the cart first.");
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> map = baseParams();
        RestClient.get(map).placeorder(map, new Callback<PlaceOrderResponse>() {
            @Override
            public void success(PlaceOrderResponse placeOrderResponse, Response response) {
                loadingDialog.hide();
                if (getActivity() == null) {
                    return;
                }
                // A response without data counts as a failed order, and the user stays on this
                // screen.
                if (placeOrderResponse == null || placeOrderResponse.getData() == null) {
                    ViewUtils.showToast(getActivity(), "The order could not be placed.");
                    return;
                }
                // PlaceOrderStep3 reads the order and its cart lines from here.
                Prefs.putString("PLACE_ORDER2", new Gson().toJson(placeOrderResponse));
                // The PlaceOrder extra carries only the user id and partner id; the order itself
                // goes through Prefs.
                PlaceOrder placeOrder = new PlaceOrder();
                placeOrder.setUserid("" + loginResponse.getData().get(0).getId());
                placeOrder.setMarketPartnerId(marketpartnerid);
                startActivity(new Intent(getActivity(), PlaceOrderStep3.class).putExtra("placeOrder", placeOrder));
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * With more than one back-stack entry it pops this fragment at once; otherwise the activity's
     * own back handling runs.
     */
    void goBack() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Runs on the main thread because it rebuilds views. Any message containing REFRESH_PRODUCT
     * matches. The sticky event is removed after use, or the next registration would receive it
     * again and reload once more; other messages are left in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.message.contains("REFRESH_PRODUCT")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            getproducts(false);
        }
    }
}
