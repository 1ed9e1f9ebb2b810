/*
 * Sends the action items from both plan widget buttons to the view model's handleAction, with null
 * as the second argument.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4View

class PlanWidgetClickListener(
    private val fragment: BaseCartFragment
) : PlanWidgetType4View.Interaction {

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?) {
        // Null items are passed on unchanged, and nothing runs without a view model.
        fragment.getViewModel()?.handleAction(actionItem, null)
    }

    override fun onSubItemButtonClicked(item: ActionItemData?) {
        fragment.getViewModel()?.handleAction(item, null)
    }
}
