package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A snippet held above the search results as they scroll, on its own background and corners. */
class StickyHeaderSnippetData(
    @Expose @SerializedName("snippet") var stickyHeaderSnippet: SnippetResponseData? = null,
    @Expose @SerializedName("bg_color") var bgColorData: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
) : Serializable
