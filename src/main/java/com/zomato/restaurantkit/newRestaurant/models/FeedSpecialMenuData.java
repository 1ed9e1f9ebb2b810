package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

/** A feed card about a special menu of the restaurant, shown page by page. */
public class FeedSpecialMenuData extends FeedItemData {

    @SerializedName("special_menu")
    @Expose
    public ZSpecialMenu zSpecialMenu;
}
