package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's apply-promo row; a tap hands its popup, action and state to [interaction]. */
class CartApplyPromoViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onApplyPromoClicked(applyPopupObject: Any?, clickAction: ActionItemData?, state: String?)
    }
}
