package com.zomato.ui.lib.data.formfieldtype3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormField

/** A form snippet of several input fields, submitted as one map of field id to text under [id]. */
class FormFieldDataType3(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("input_fields") var inputFields: ArrayList<FormField>? = null
) : UniversalRvData
