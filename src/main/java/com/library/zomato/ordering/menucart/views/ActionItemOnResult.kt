/*
 * Receives the result of action item resolution and passes only the action item on to the view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ActionItemOnResult(private val fragment: BaseCartFragment) : (ActionItemData?, UniversalRvData?, RVType?) -> Unit {
    override fun invoke(data: ActionItemData?, data1: UniversalRvData?, type: RVType?) {
        // The snippet data and RV type arguments are ignored, and null is passed as the second
        // argument.
        fragment.viewModel?.handleActionItem(data, null)
    }
}
