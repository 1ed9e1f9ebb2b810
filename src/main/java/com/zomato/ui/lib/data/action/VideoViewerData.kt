package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** Payload of an action that opens a video full screen. */
open class VideoViewerData(
    @Expose @SerializedName("video") var videoData: NetworkVideoData? = null,
) : ActionData, Serializable
