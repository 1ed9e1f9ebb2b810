/*
 * Declares a header row holder whose taps are meant to reach an optional listener, with the
 * header's click action.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PromoHeaderViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onPromoHeaderClicked(clickAction: ActionItemData?)
    }
}
