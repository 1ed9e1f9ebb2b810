/*
 * Adds a cart-changed notice to a network response callback, so one listener receives both the
 * response results and cart changes.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.network.NetworkResponseCallback

interface CartUpdateListener : NetworkResponseCallback<Any> {

    fun onCartChanged()
}
