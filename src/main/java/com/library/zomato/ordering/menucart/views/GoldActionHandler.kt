/*
 * Passes a gold action, with its tracking data, straight to the fragment's handleGoldAction.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData

class GoldActionHandler(private val fragment: BaseCartFragment) : (GoldActionWithTrackingData) -> Unit {
    override fun invoke(action: GoldActionWithTrackingData) {
        fragment.handleGoldAction(action)
    }


}
