/*
 * Declares the two required callbacks of a removable bill line that has a popup.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData

/** A removable bill line with a popup; taps go to [listener], removal to [interaction]. */
class CartPopupViewHolder(itemView: View, val listener: PopupListener, val interaction: Interaction) :
    RecyclerView.ViewHolder(itemView) {
    interface PopupListener {
        fun showPopup(popupObject: Any?, billItemType: String?)
        /**
         * Defaults to showPopup with the same arguments, so implementers need only override
         * showPopup; popupObject is non-null here, while showPopup accepts null.
         */
        fun onPopupClicked(popupObject: Any, billItemType: String?) = showPopup(popupObject, billItemType)
    }

    interface Interaction {
        fun onRemovableBillItemClicked(data: CartRemovableBillItemWithPopupData)
    }
}
