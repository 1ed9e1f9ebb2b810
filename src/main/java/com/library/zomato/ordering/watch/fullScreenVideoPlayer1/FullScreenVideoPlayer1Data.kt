package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.Serializable

/** One video of the full-screen player: the snippet it came from, its video, its aspect ratio and what sharing it sends. */
class FullScreenVideoPlayer1Data : Serializable {
    var parentData: Serializable? = null
    var from: BaseVideoData? = null
    var originalAspectRatio: Float = 0.5625f
    var shareData: ShareActionData? = null
}
