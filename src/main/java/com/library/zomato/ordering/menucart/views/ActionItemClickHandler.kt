/*
 * Hands an action item to the fragment's view model, or skips it while the fragment has no view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemClickHandler(private val fragment: BaseCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }
}
