package com.zomato.ui.atomiclib.data

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The "screenshot" action: draws a view into an image, shares it with [message] when
 * [shouldShare], and runs [failureActionItemData] when the view can't be drawn.
 */
data class ScreenshotActionData(
    @Expose @SerializedName("should_share") private var share: Boolean = false,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
    @Expose @SerializedName("failure_action") val failureActionItemData: ActionItemData? = null,
) : ActionData, Serializable {

    /** The view to draw; held weakly so a closed screen can go. */
    @Transient
    var view: WeakReference<View?>? = null
        private set

    fun setView(view: WeakReference<View?>?) {
        this.view = view
    }

    /** Whether the drawn view is handed to the share sheet. */
    val shouldShare: Boolean get() = share

    fun setShouldShare(shouldShare: Boolean) {
        share = shouldShare
    }
}
