package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData

/** A bill line of the cart; a tap on its info icon asks [interaction] for the line's tooltip at the icon. */
class CartBillItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTooltipIconClick(data: CartBillItemData, anchor: View)
    }
}
