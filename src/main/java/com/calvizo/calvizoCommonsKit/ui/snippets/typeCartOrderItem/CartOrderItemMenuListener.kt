package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.zomato.library.locations.search.recyclerview.views.LocationItemView

/**
 * A popup menu's pick, handled by [kind]. Kind 1: the menu of a saved place's row
 * ([target], a [LocationItemView]) whose item ids are indexes into its actions; the picked
 * action's type goes to the row's interaction for its place. [context] is where the menu shows.
 */
class CartOrderItemMenuListener(val context: Context, val target: Any?, val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            1 -> {
                val view = target as LocationItemView
                val data = view.locationItemData ?: return false
                val type = data.actionsList?.getOrNull(item.itemId)?.type ?: return false
                view.interaction?.onLocationActionSelected(data, type)
                return true
            }
        }
        return false
    }
}
