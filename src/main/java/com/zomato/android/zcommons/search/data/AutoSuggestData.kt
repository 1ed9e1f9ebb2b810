package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The auto-suggest page's rows from the server. */
class AutoSuggestData {

    /** A recommended search: its action (whose data is the query to search) and its recent-search data. */
    class RecommendedSearchDataItem(
        @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
        @Expose @SerializedName("recent_data") private val recent: RecentData? = null,
    ) : Serializable {
        fun actionItemData(): ActionItemData? = clickAction
        fun recentData(): RecentData? = recent
    }

    /** What a recent search carries: its tracking. */
    class RecentData(
        @Expose @SerializedName("tracking_data") private val trackingData: List<TrackingData>? = null,
    ) : Serializable {
        fun trackingList(): List<TrackingData>? = trackingData
    }
}
