package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import androidx.appcompat.app.AppCompatActivity

/** The restaurant page's "see all" screen; its close button ends it. */
class SeeAllHelperActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun onCloseClicked(activity: SeeAllHelperActivity) {
            activity.finish()
        }
    }
}
