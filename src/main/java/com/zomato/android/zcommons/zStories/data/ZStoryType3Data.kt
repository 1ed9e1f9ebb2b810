package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A story's data: its top container (tapped for its action) and share icon. */
class ZStoryType3Data(
    @Expose @SerializedName("top_container") val topContainer: ZStoriesTopContainer = ZStoriesTopContainer(),
    @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
) : Serializable
