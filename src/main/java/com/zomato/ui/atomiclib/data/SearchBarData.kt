package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A search bar from the server: its text and placeholder, its trailing icon and right part, and its tap action. */
data class SearchBarData(
    @Expose @SerializedName("search_text") var searchText: TextData? = null,
    @Expose @SerializedName("placeholder") var placeHolder: TextData? = null,
    @Expose @SerializedName("trailing_icon") var trailingIconData: IconData? = null,
    @Expose @SerializedName("right_container") var rightContainerData: Any? = null,
    @Expose @SerializedName("click_action") var actionItemData: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") var trackingDataList: List<TrackingData>? = null,
    /** The icon at the bar's start (the search glyph when none). */
    @Expose @SerializedName("leading_icon") var leadingIcon: IconData? = null,
) : Serializable
