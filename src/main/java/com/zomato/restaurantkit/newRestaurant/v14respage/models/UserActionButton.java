package com.zomato.restaurantkit.newRestaurant.v14respage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One of the restaurant page's user action buttons (in the cart's action row): its data. */
public class UserActionButton implements Serializable {

    @Expose
    @SerializedName("data")
    private BaseUserActionButtonData data;

    public BaseUserActionButtonData getData() {
        return data;
    }
}
