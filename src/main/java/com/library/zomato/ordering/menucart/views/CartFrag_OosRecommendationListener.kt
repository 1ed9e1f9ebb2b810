/*
 * Adds an out-of-stock recommendation to the fragment's cart state holder, but only while the host
 * activity is present and neither finishing nor destroyed.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartOosRecommendationData

internal class CartFrag_OosRecommendationListener(
    private val fragment: BaseCartFragment
) : (CartOosRecommendationData?) -> Unit {
    override fun invoke(p: CartOosRecommendationData?) {
        val activity = fragment.hostActivity
        if (!(!(activity?.isFinishing ?: true) && !(activity?.isDestroyed ?: true)) ||
            activity == null) {
            return
        }
        // A null recommendation makes !! throw here, and only after the activity check has passed.
        fragment.getCartStateHolder().addOosRecommendation(p!!)
    }
}
