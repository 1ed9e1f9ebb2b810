/*
 * Sends taps on a cart action strip to the view model's handleAction, with null as the second
 * argument.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.CartActionStripViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemSelectListener(
    private val fragment: BaseCartFragment
) : CartActionStripViewHolder.Interaction {

    override fun onActionClicked(item: ActionItemData?) {
        // A null item is still passed on, and nothing runs without a view model.
        fragment.getViewModel()?.handleAction(item, null)
    }
}
