/*
 * Keeps the cart's bottom section data as bound and declares the callback for its right button,
 * which receives that data or null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartBottomSectionData

class CartBottomSectionViewHolder(itemView: View, val interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRightButtonClicked(data: CartBottomSectionData?)
    }

    var bottomSectionData: CartBottomSectionData? = null

    fun bind(data: CartBottomSectionData?) {
        // bind(null) clears the stored section.
        bottomSectionData = data
    }
}
