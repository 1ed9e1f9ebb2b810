package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A story page's data: the bottom container whose action runs on a tap. */
class ZStoryType2Data(
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoriesTopContainer? = null,
) : Serializable
