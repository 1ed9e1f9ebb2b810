package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.application.zomato.R

/**
 * The edit/remove menu of a cart's item row ([kind] 0, the only one): the chosen entry goes to
 * the row's interaction with its data. [anchor] is the view the menu opened from.
 */
class CartOrderItemMenuClickListener(
    private val itemView: CartOrderItemView,
    private val anchor: View,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val data = itemView.currentData
        return when (item.itemId) {
            R.id.action_edit -> {
                itemView.interaction?.onEditClicked(data)
                true
            }
            R.id.action_delete -> {
                itemView.interaction?.onRemoveClicked(data)
                true
            }
            else -> false
        }
    }
}
