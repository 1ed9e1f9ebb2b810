package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.uikit.UiKitTracker

/** A promo row of the menu ([promoData]); a tap goes to [listener] and is tracked by [promoTracker]. */
class PromoViewHolder(itemView: View, var listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoClicked(promo: MenuPromoV4Data)
    }

    /** Sends the tap events of [data]. */
    class PromoTracker(private val data: Any?) {
        fun trackClick() {
            UiKitTracker.trackClick(data, "tap")
        }
    }

    var promoData: MenuPromoV4Data? = null
    var promoTracker: PromoTracker? = null
}
