/*
 * Receives the MerchantPost object when a post is clicked.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener
{

    public abstract void onMerchantPostClicked(MerchantPost merchantpost);
}
