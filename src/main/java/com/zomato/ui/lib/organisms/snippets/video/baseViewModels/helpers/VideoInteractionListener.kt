package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The screen that holds a video: told when it ends and when it is to go full screen from [playbackInfo]. */
interface VideoInteractionListener {
    fun videoPlaybackEnded()
    fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
}
