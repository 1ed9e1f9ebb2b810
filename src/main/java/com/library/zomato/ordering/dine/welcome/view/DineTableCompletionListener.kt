package com.library.zomato.ordering.dine.welcome.view

import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ActionCompletionListener

/** Told how the table sheet's server call ended: a failure puts the sheet's button in the action's failure state. */
class DineTableCompletionListener(
    private val button: DineTableStateButton,
    private val actionData: ApiActionDataWithState,
    private val bottomSheet: DineTableSanitizationBottomSheet,
) : ActionCompletionListener {

    override fun onFailure(data: Any?) {
        val item = button.states?.get(actionData.failureState) ?: return
        if (bottomSheet.isAdded) bottomSheet.bindButton(item.buttonData)
    }
}
