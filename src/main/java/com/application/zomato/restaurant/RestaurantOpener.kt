/*
 * Starts the menu screen in its restaurant flow and passes the restaurant's id twice: inside a
 * ResMenuInitModel and as a plain "res_id" extra.
 */
package com.application.zomato.restaurant

import android.app.Activity
import android.content.Intent
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/** Opens [restaurant]'s page (the restaurant flow of the menu screen) from [activity]. */
class RestaurantOpener(private val activity: Activity, private val restaurant: RestaurantCompact?) {

    fun open() {
        val initModel = ResMenuInitModel(resId = restaurant?.id, flow = ResMenuInitModel.Flow.RESTAURANT)
        // A null restaurant still opens the screen, with a null resId in the model and 0 as
        // "res_id".
        activity.startActivity(
            Intent(activity, ResMenuCartActivity::class.java).putExtra(ResMenuCartActivity.EXTRA_RES_MENU_INIT_MODEL, initModel)
                .putExtra("res_id", restaurant?.id ?: 0)
        )
    }
}
