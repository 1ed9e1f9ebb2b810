package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A separator line from the server: its type ("line", "dashed", ...) and colour. */
data class SnippetConfigSeparator(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("color") var colorData: ColorData? = null,
) : Serializable
