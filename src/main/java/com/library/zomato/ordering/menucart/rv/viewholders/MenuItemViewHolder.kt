package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM

/** A menu item row without an image. */
class MenuItemViewHolder(
    itemView: View,
    val viewData: MenuItemVM,
    var imageClickListener: ImageClickListener?,
) : MenuCartViewHolder(itemView, viewData, null) {

    /** Told when the item's image is tapped. */
    interface ImageClickListener {
        fun onMenuItemImageClicked(data: MenuItemData, position: Int, isExpanded: Boolean)
    }

    /** Told when the row itself is tapped. */
    interface ItemClickListener {
        fun onMenuItemClicked(data: MenuItemData, position: Int)
    }

    var itemClickListener: ItemClickListener? = null

    init {
        itemView.setOnClickListener(ViewClickListener(this, 2))
    }

    fun onItemClicked() {
        viewData.menuItemData?.let { itemClickListener?.onMenuItemClicked(it, adapterPosition) }
    }
}
