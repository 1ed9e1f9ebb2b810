package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A card of an order's items: a tap on its header image or on its right button goes to [interaction]. */
class ItemsCardViewHolder(val root: LinearLayout, val interaction: Interaction) : RecyclerView.ViewHolder(root) {

    interface Interaction {
        fun orderItemHeaderImageClicked(clickAction: ActionItemData?)

        fun orderItemRightAction(button: ButtonData?, position: Int)

        /** One item of the card ([item], the order line [orderItem]) was tapped. */
        fun onIndividualItemCardTapped(item: MenuItemData, orderItem: OrderItem)
    }

    /** The card's taps go to [interaction]. */
    val clickListener: Interaction get() = interaction

    private val imageView = TextView(root.context).also { root.addView(it) }
    private val titleView = TextView(root.context).also { root.addView(it) }
    private val rightButton = TextView(root.context).also { root.addView(it) }

    fun bind(data: ItemsCardRVData) {
        val header = data.header
        titleView.text = header?.title?.text
        imageView.setOnClickListener(header?.image?.let { image -> MultiClickListener(13, this, image) })
        rightButton.text = header?.rightIconButton?.text
        rightButton.setOnClickListener { interaction.orderItemRightAction(header?.rightIconButton, adapterPosition) }
    }
}
