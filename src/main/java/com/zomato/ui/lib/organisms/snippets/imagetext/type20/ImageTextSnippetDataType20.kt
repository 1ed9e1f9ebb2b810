package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A snippet that shows one video, and its description (the full-screen player's title). */
open class ImageTextSnippetDataType20(
    @Expose @SerializedName("video") var videoData: NetworkVideoData? = null,
    @Expose @SerializedName("description") var description: TextData? = null,
) : Serializable
