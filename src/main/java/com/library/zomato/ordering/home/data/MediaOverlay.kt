package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.DimenRatioData
import java.io.Serializable

/**
 * The media floating over the home (a picture-in-picture video): what it plays, its dismiss
 * button, and how it looks collapsed and expanded.
 */
data class MediaOverlay(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("dismiss_button") val dismissButton: ButtonData? = null,
    @Expose @SerializedName("collapsed_data") val collapsedData: CollapsedData? = null,
    @Expose @SerializedName("expanded_data") val expandedData: ExpandedData? = null,
) : Serializable {

    /** The small player's size, as a ratio of the screen. */
    data class CollapsedData(
        @Expose @SerializedName("dimen_ratio") val collapsedDimenRatio: DimenRatioData? = null,
    ) : Serializable

    /** The expanded player's button under the video. */
    data class ExpandedData(
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    ) : Serializable
}
