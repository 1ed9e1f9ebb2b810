package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order as the order-history and order-summary screens hold it: its id, whether the user marked
 * it a favourite, the currency its prices are shown in, its restaurant, its bill and its mode.
 */
public class ZTab implements Serializable {
    @Expose
    @SerializedName("tab_id")
    public String id;

    @Expose
    @SerializedName("is_favorite")
    public boolean isFavorite;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("currency_affix")
    public String currencyAffix;

    @Expose
    @SerializedName("restaurant")
    public Restaurant restaurant;

    @Expose
    @SerializedName("order")
    public Order order;

    @Expose
    @SerializedName("delivery_mode")
    public String deliveryMode;

    @Expose
    @SerializedName("query_params")
    public String queryParams;

    /** Prices show the currency after the amount when the affix says "suffix". */
    public boolean isCurrencySuffix() {
        return "suffix".equals(currencyAffix);
    }
}
