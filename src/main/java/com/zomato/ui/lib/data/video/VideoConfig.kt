package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a video plays, where it starts (ms) and which controls it shows (1 = on, 0 = off). */
open class VideoConfig(
    @Expose @SerializedName("autoplay") var autoplay: Int? = null,
    @Expose @SerializedName("expandable") var expandable: Int? = null,
    @Expose @SerializedName("expand_on_tap") var expandOnTap: Int? = null,
    @Expose @SerializedName("orientation") var orientation: Int? = null,
    @Expose @SerializedName("show_seekbar") var showSeekbar: Int? = null,
    @Expose @SerializedName("show_pause") var showPause: Int? = null,
    @Expose @SerializedName("show_mute") var showMute: Int? = null,
    @Expose @SerializedName("start_video_time") var startVideoTime: Int? = null,
    @Expose @SerializedName("force_fullscreen") var forceFullScreen: Int? = null,
    /** What runs once the video has played past its threshold. */
    @Expose @SerializedName("threshold_action") var thresholdAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : Serializable
