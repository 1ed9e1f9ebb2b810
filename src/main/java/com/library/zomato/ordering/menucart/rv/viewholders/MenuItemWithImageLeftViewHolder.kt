package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM

/** A menu item row with its image on the left. */
class MenuItemWithImageLeftViewHolder(
    itemView: View,
    viewModel: MenuItemVM,
    var interaction: MenuItemViewHolder.ImageClickListener?,
) : MenuCartViewHolder(itemView, viewModel, null) {

    /** Draws the row's image again for the item's current state. */
    fun bindImage() = refreshImage()
}
