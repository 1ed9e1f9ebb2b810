/*
 * Wraps the fragment's deeplink handling as a function value, so a DeeplinkActionData is passed
 * straight through.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.DeeplinkActionData

internal class CartFrag_DeeplinkListener(
    private val fragment: BaseCartFragment
) : (DeeplinkActionData) -> Unit {
    override fun invoke(p: DeeplinkActionData) {
        fragment.handleDeeplink(p)
    }
}
