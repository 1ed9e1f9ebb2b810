package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a page's tab row behaves: whether it sticks to the top once the page scrolls. */
data class TabSelectionConfig(
    @Expose @SerializedName("should_stick_to_top_on_scroll") var shouldStickToTopOnScroll: Boolean? = null,
) : Serializable
