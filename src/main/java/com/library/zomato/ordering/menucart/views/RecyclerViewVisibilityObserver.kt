/*
 * Shows the recycler view unless the flag is exactly false; null keeps it visible, false sets it
 * to GONE.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

internal class RecyclerViewVisibilityObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        fragment.getRecyclerView().setVisibility(if (isVisible != false) View.VISIBLE else View.GONE)
    }
}
