package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import java.io.Serializable

/** What opens a hand-cricket match: the action shown once the match can't be had, and the page's tracking. */
class HCGamePlayInitModel(
    @SerializedName("error_action") @Expose
    var errorActionItem: ActionItemData? = null,
    @SerializedName("tracking_data") @Expose
    override var trackingDataList: List<TrackingData>? = null
) : Serializable, TrackingItem {
    override fun disableClickTracking(): Boolean = false
}
