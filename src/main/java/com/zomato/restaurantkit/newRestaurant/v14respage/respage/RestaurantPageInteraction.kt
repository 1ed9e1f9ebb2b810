package com.zomato.restaurantkit.newRestaurant.v14respage.respage

import android.os.Bundle

/** The restaurant page's own callbacks, which its detail interaction extends. */
interface RestaurantPageInteraction {
    /** Opens the photo upload for the restaurant and source that [bundle] names. */
    fun openPhotoUpload(bundle: Bundle)
}
