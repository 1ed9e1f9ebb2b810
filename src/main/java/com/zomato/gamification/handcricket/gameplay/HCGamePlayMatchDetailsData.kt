/*
 * Models the match server's answer to starting a match or sending a pick. It holds a status, a
 * list of states to show, the postback params and match id to send back, image URLs to load ahead,
 * and tracking rows. Gson fills the fields by their serialized names.
 */
package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingItem

/** A batch of match states, and what the server needs back to continue the match. */
class HCGamePlayMatchDetailsData(
    @SerializedName("status") @Expose var status: String? = null,
    @SerializedName("states") @Expose var states: List<HCGamePlayMatchState>? = null,
    @SerializedName("postback_params") @Expose var postbackParams: String? = null,
    @SerializedName("match_id") @Expose var matchId: String? = null,
    @SerializedName("image_precache_urls") @Expose var imagePrecacheURLs: List<String>? = null,
    @SerializedName("tracking_data") @Expose override var trackingDataList: List<TrackingData>? = null
) : TrackingItem {
    override fun disableClickTracking(): Boolean = false
}
