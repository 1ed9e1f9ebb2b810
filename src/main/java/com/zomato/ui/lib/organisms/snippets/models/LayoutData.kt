package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which snippet type draws a snippet response, and the layout's id. */
open class LayoutData(
    @Expose @SerializedName("snippet_type") var snippetType: String? = null,
    @Expose @SerializedName("layout_type") var layoutType: String? = null,
    @Expose @SerializedName("id") var id: String? = null,
) : Serializable
