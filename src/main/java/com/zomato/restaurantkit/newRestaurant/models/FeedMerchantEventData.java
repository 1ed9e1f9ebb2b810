package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZEvent;

/** A feed card about an event that the restaurant holds. */
public class FeedMerchantEventData extends FeedItemData {

    @SerializedName("event")
    @Expose
    public ZEvent zEvent;
}
