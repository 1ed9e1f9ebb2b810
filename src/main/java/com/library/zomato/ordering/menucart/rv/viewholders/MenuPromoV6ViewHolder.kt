package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuPromoV6Data
import com.library.zomato.ordering.uikit.UiKitTracker

/** A promo row of the menu (v6) showing [data]. */
class MenuPromoV6ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var data: MenuPromoV6Data? = null

    /** Sends the promo's impression events, with the row's [position]. */
    fun trackPromoImpression(position: Int) {
        UiKitTracker.trackEvent(data?.promo, "impression", mapOf("position" to position))
    }
}
