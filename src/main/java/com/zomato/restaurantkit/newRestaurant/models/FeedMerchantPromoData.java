package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPromo;

/** A feed card about a promotion that the restaurant runs. */
public class FeedMerchantPromoData extends FeedItemData {

    @SerializedName("promo")
    @Expose
    public ZPromo zPromo;
}
