package com.application.zomato.language.sideProfile.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The body of the generic form page's answer: its title and its check box's text and state. */
class GenericFormData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("checkbox_text")
    @Expose
    val checkboxText: String? = null,
    @SerializedName("checked")
    @Expose
    val checked: Boolean? = null
) : Serializable
