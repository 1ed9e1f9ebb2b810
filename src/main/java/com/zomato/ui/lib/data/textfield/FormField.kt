package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One input of a multi-field form: its [id] (the key its value is sent under) and its field data. */
class FormField(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") var formFieldData: FormFieldData? = null
) : Serializable
