package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A story's data: the icons at its right, the share icon among them, its bottom container and its tracking events. */
class ZStoryType4Data(
    @Expose @SerializedName("right_icons_container") val rightIconsContainer: RightIconsContainer? = null,
) : BaseTrackingData() {

    class RightIconsContainer(
        @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
    ) : Serializable

    /** The container at the story's bottom; tapping it runs its click action. */
    @Expose @SerializedName("bottom_container") var bottomContainer: ZStoriesTopContainer? = null
}
