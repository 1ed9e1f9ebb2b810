package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/** A promo ticket row of the cart; a tap hands its ticket to [listener]. */
class PromoTicketViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoClicked(promoTicket: PromoTicket)
    }

    /** The promo the ticket shows. */
    class PromoTicket(var title: String? = null, var promoCode: String? = null) : Serializable

    var promoTicket: PromoTicket? = null
}
