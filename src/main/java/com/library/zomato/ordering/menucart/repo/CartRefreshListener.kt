/*
 * Declares one callback through which an implementer is asked to refresh the cart.
 */
package com.library.zomato.ordering.menucart.repo

interface CartRefreshListener {
    fun refreshCart()
}
