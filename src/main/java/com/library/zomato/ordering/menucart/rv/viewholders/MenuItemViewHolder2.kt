package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A compact menu item row: its name, shrunk once laid out when it wraps past one line. */
class MenuItemViewHolder2(itemView: View, val nameTextView: TextView) : RecyclerView.ViewHolder(itemView) {

    /** Told of the row's taps: on its rating, and on the row itself. */
    interface Listener {
        fun onMenuItemRatingTapped(item: com.library.zomato.ordering.menucart.rv.data.MenuItemData)
        fun onMenuItemClicked(item: com.library.zomato.ordering.menucart.rv.data.MenuItemData, position: Int)
    }

    var listener: Listener? = null

    /** The row's model, holding the bound item. */
    val itemData = com.library.zomato.ordering.menucart.viewmodels.MenuItemVM()

    /** Told when the row's AR button is tapped. */
    interface MenuActions {
        fun onARButtonClicked(item: com.library.zomato.ordering.menucart.rv.data.MenuItemData?)
    }

    var menuActions: MenuActions? = null

    /** The same model, for callers that read it as optional. */
    val data: com.library.zomato.ordering.menucart.viewmodels.MenuItemVM? get() = itemData
}
