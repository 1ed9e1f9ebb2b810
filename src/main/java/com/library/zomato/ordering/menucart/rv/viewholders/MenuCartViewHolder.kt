package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM

/** A menu item row (the layout with the item's image): its name and price, bound through [viewModel]. */
open class MenuCartViewHolder(
    itemView: View,
    val viewModel: MenuItemVM,
    var listener: Listener?,
) : RecyclerView.ViewHolder(itemView) {

    /** Told of the taps on a menu item row. */
    interface Listener

    /** The menu's currency, shown before prices. */
    var currency: String? = null

    open fun bind(data: MenuItemData?) {
        viewModel.item = data
        itemView.findViewById<TextView>(R.id.title)?.text = viewModel.title
        itemView.findViewById<TextView>(R.id.price)?.text = viewModel.getPriceText(currency)
        // The add control shows how many of the item the cart holds, once it holds any.
        itemView.findViewById<TextView>(R.id.add_button)?.text =
            data?.count?.takeIf { it > 0 }?.toString() ?: itemView.context.getString(R.string.add)
    }

    /** The row's model, holding the bound item. */
    val itemData: MenuItemVM get() = viewModel

    /** Told when the item's image is tapped. */
    var imageListener: MenuItemViewHolder.ImageClickListener? = null

    /** Draws the row again for the item's current state (its image expanded or not). */
    fun refreshImage() = bind(viewModel.item)
}
