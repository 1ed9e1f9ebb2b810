/*
 * Marks a pending refresh on the view model when the flag is true; this observer never clears it.
 */
package com.library.zomato.ordering.menucart.views

internal class PendingRefreshObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(shouldRefresh: Boolean?) {
        if (shouldRefresh == true) {
            fragment.getViewModel()?.setPendingRefresh(true)
        }
    }
}
