/*
 * Forwards header taps to the optional listener; the holder's handleClickAction and
 * onHeaderClicked both end in the listener's onHeaderClicked.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The full-page cart's header; a tap hands its click action to [listener]. */
class CartHeaderViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    /**
     * Does nothing when no listener was given, since the call is null-safe.
     */
    fun onHeaderClicked(clickAction: ActionItemData?) {
        listener?.onHeaderClicked(clickAction)
    }

    fun handleClickAction(clickAction: ActionItemData?) = onHeaderClicked(clickAction)
}
