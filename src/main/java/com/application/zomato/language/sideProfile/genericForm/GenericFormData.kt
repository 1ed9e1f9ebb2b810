package com.application.zomato.language.sideProfile.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The body of the generic form page's answer: its title, its check box's text and state, and its rows. */
class GenericFormData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("checkbox_text")
    @Expose
    val checkboxText: String? = null,
    @SerializedName("checked")
    @Expose
    val checked: Boolean? = null,
    /** The form's rows (texts, photo carousels, check boxes), one snippet each. */
    @SerializedName("items")
    @Expose
    val items: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null
) : Serializable
