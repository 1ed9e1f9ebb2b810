package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A form the chat asks the user to fill in a sheet; its submit hands the filled [formValues] to [formListener] and closes the sheet. */
class ChatFormBottomSheetFragment : BottomSheetDialogFragment() {

    fun interface FormListener {
        fun onFormSubmitted(values: Map<String, String>)
    }

    var formListener: FormListener? = null

    /** The form's fields as filled so far, by field id. */
    val formValues = LinkedHashMap<String, String>()

    fun submitForm() {
        formListener?.onFormSubmitted(LinkedHashMap(formValues))
        if (isAdded) dismissAllowingStateLoss()
    }
}
