package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Payload of a "scroll_to_item" action: the id of the list item to scroll to, after [delay]
 * seconds, leaving [visibleViewPercentagePostScroll] of the item's height above the top.
 */
open class ScrollToItemActionData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("delay") var delay: Float? = null,
    @Expose @SerializedName("visible_view_percentage_post_scroll") var visibleViewPercentagePostScroll: Float? = null,
) : ActionData, Serializable
