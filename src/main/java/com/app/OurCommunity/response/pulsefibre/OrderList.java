/*
 * Describes one product as listed by ProductListResponse, with its cart entry and images nested.
 * Prices, currency and most other values come in as Strings, while termOfPayment, vat and
 * cartCount are ints that default to 0 when missing. Several JSON keys are snake_case, and their
 * fields and getters keep the same spelling.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productVariant")
    @Expose
    private String productVariant;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * cost and additionalCost are text, so any sum needs parsing first. Gson keeps a JSON number
     * such as 99.5 as "99.5", without rounding.
     */
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("moreInfoUrl")
    @Expose
    private String moreInfoUrl;
    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;
    @SerializedName("additionalCost")
    @Expose
    private String additionalCost;
    @SerializedName("additionalComment")
    @Expose
    private String additionalComment;
    @SerializedName("termOfPayment")
    @Expose
    private int termOfPayment;
    /**
     * vat is an int, so a fractional value such as 15.5 makes Gson throw instead of truncating it.
     */
    @SerializedName("vat")
    @Expose
    private int vat;
    @SerializedName("cartCount")
    @Expose
    private int cartCount;
    @SerializedName("contract_commitment")
    @Expose
    private String contract_commitment;
    @SerializedName("marketPartnerProductId")
    @Expose
    private String marketPartnerProductId;
    /**
     * maximum_quantity_order is a String while cartCount is an int, so comparing the two requires
     * parsing this one first. A missing key leaves it null.
     */
    @SerializedName("maximum_quantity_order")
    @Expose
    private String maximum_quantity_order;
    /**
     * cart is null when the response has no cart key for this product.
     */
    @SerializedName("cart")
    @Expose
    private Cart cart;
    @SerializedName("productImages")
    @Expose
    private List<ProductImage> productImages;

    public String getProductName() {
        return productName;
    }

    public String getProductVariant() {
        return productVariant;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getAdditionalCost() {
        return additionalCost;
    }

    public String getAdditionalComment() {
        return additionalComment;
    }

    public int getTermOfPayment() {
        return termOfPayment;
    }

    public int getVat() {
        return vat;
    }

    public int getCartCount() {
        return cartCount;
    }

    public String getContract_commitment() {
        return contract_commitment;
    }

    public String getMarketPartnerProductId() {
        return marketPartnerProductId;
    }

    public String getMaximum_quantity_order() {
        return maximum_quantity_order;
    }

    public Cart getCart() {
        return cart;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }
}
