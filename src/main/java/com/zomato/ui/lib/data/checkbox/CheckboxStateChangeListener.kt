package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A check box of a snippet changed state; [clickAction] is what the change runs. */
interface CheckboxStateChangeListener {
    fun onCheckboxStateChanged(clickAction: ActionItemData?)
}
