package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

/**
 * The controls' view model of a video that plays in a view of its own (a floating or
 * picture-in-picture player) rather than in a list's player container: the screen plays and
 * pauses it directly, and a tap on it goes to [videoTapHandler].
 */
open class NonContainerVideoAllControlsType1VM(helperReference: WeakReference<out VideoInteractionListener>) :
    VideoAllControlsType1VM(helperReference) {

    /** What a tap on the video does (e.g. expand the floating player). */
    fun interface TapHandler {
        fun handleTap()
    }

    var videoTapHandler: TapHandler? = null

    /** The video's player. */
    val playbackHelper: ZExoPlayerViewHelper? get() = player

    fun playVideo() = play()

    fun pauseVideo() = pause()

    /** A click on the video plays it when paused and pauses it when playing. */
    fun handleVideoClick() = togglePlayPause()

    /** A tap on the video: it goes to the tap handler. */
    fun onVideoClicked() {
        videoTapHandler?.handleTap()
    }

    /** Stops the video and frees its player; the model plays nothing afterwards. */
    fun releaseVideo() {
        removePlayerListener()
        player?.release()
    }
}
