package com.zomato.ui.atomiclib.data.interfaces

/** A form field's entered values, by key, for the form's submit request. */
interface FormFieldInputDataProvider {
    val inputData: HashMap<String, Any>?
}
