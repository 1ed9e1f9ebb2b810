/*
 * Reattaches the fragment's universal adapter through setAdapter2 only when the emitted flag is
 * true; false and null are ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class AdapterRefreshObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(refresh: Boolean?) {
        if (refresh == true) {
            fragment.setAdapter2(fragment.getUniversalAdapter())
        }
    }
}
