package com.zomato.ui.lib.data.textfield

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told when a form field's value changes. */
interface FormFieldInteraction {
    /** A text field's value changed (its data already holds the new text and validity). */
    fun handleFormField(data: FormFieldData)

    /** The check box view with [id] was checked or unchecked. */
    fun onCheckChanged(view: View, id: String, isChecked: Boolean)

    /** A read-only field with a click action was tapped or focused. */
    fun handleClickAction(actionItemData: ActionItemData)
}
