package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A story's data: the icons at its right, the share icon among them. */
class ZStoryType4Data(
    @Expose @SerializedName("right_icons_container") val rightIconsContainer: RightIconsContainer? = null,
) : Serializable {

    class RightIconsContainer(
        @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
    ) : Serializable
}
