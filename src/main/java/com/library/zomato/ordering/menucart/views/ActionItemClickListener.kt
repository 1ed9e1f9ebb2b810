/*
 * Sends taps on a cart action button to the view model's handleAction, with null as the second
 * argument.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.CartActionButtonViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemClickListener(
    private val fragment: BaseCartFragment
) : CartActionButtonViewHolder.Interaction {

    override fun onActionClicked(item: ActionItemData?) {
        // A null item is still passed on, and nothing runs without a view model.
        fragment.getViewModel()?.handleAction(item, null)
    }
}
