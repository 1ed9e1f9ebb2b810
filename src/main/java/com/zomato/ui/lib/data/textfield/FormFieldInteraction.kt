package com.zomato.ui.lib.data.textfield

import android.view.View

/** Told when a form field's value changes. */
interface FormFieldInteraction {
    /** A text field's value changed (its data already holds the new text and validity). */
    fun handleFormField(data: FormFieldData)

    /** The check box view with [id] was checked or unchecked. */
    fun onCheckChanged(view: View, id: String, isChecked: Boolean)
}
