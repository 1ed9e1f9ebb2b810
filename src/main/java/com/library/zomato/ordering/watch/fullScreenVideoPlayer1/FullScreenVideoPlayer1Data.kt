package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.Serializable

/** One video of the full-screen player: the snippet it came from, its video, its aspect ratio and what sharing it sends. */
class FullScreenVideoPlayer1Data : Serializable {
    /** The snippet that opened the video; its description is the page's title. */
    var parentData: com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20? = null
    var from: BaseVideoData? = null
    var originalAspectRatio: Float = 0.5625f
    var shareData: ShareActionData? = null

    /** The video's id and its full-screen config, from the snippet's video. */
    val id: String? get() = from?.id
    val fullScreenVideoConfig: VideoConfig? get() = from?.fullScreenVideoConfig

    /** Whether the video plays full screen (landscape pages set it). */
    private var fullscreen: Boolean = false

    fun isFullscreen(): Boolean = fullscreen

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }
}
