package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerProvider
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

/**
 * The full-screen player's video model: all controls, auto-hidden as the video asks, and hooks
 * (the lambda getters, none by default) that a variant fills to follow play, pause, seeks,
 * buffering lag and the outer track.
 */
open class FullScreenVideoPlayer1VM(listenerReference: WeakReference<out VideoInteractionListener>?) :
    VideoAllControlsType1VM(listenerReference ?: WeakReference<VideoInteractionListener>(null)) {

    /** The player's events come to this model. */
    val eventListener: ZExoPlayerViewHelper.EventListener
        get() = this

    private var bufferingStartedAt = 0L

    open fun shouldShowControls(): Boolean = true

    /** Closing stops the video and lets its player go. */
    open fun onCloseClicked() {
        pause()
        player?.release()
    }

    /** The player of [view]'s video, with the default source building, listened to by this model. */
    open fun createPlayerViewHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val provider = ZExoPlayerProvider.getInstance(view?.context)
        val builder = ZExoPlayerViewHelper.Builder()
        builder.eventListener = eventListener
        builder.uri = videoData?.url?.let { Uri.parse(it) }
        builder.videoConfig = videoData?.fullScreenVideoConfig
        return builder.build(provider.getCreator(provider.getDefaultConfig()))
    }

    /** A tap shows the controls for a while, or, without controls, plays or pauses. */
    open fun onPlayerViewClicked() {
        if (shouldShowControls()) {
            showControlsTemporarily()
            scheduleAutoHide()
        } else {
            togglePlayPause()
        }
    }

    fun getPlaybackHelper(): ZExoPlayerViewHelper? = player

    open fun getSeekStartLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? = null
    open fun getSeekEndLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? = null
    open fun getActionPlayLambda(): (BaseVideoData) -> Unit = {}
    open fun getActionPauseLambda(): (BaseVideoData) -> Unit = {}
    open fun getOuterTrackPlayLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    open fun getOuterTrackPauseLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    open fun getForwardActionLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? = null
    open fun getRewindActionLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? = null
    open fun getOuterLagTimeLambda(): ((BaseVideoData, Long, String) -> Unit)? = null

    override fun getOnScrubStartListener() = getSeekStartLambda() ?: super.getOnScrubStartListener()

    override fun getOnScrubStopListener() = getSeekEndLambda() ?: super.getOnScrubStopListener()

    override fun play() {
        super.play()
        videoData?.let { getActionPlayLambda()(it) }
    }

    override fun pause() {
        super.pause()
        videoData?.let { getActionPauseLambda()(it) }
    }

    /** The outer track hears each play and stop with where the video stands. */
    override fun onStateUpdated(value: Boolean) {
        super.onStateUpdated(value)
        val data = videoData ?: return
        val track = if (value) getOuterTrackPlayLambda() else getOuterTrackPauseLambda()
        track?.invoke(data, getSeekbarState().position, player?.getDuration() ?: -1L, !isBuffering, value)
    }

    /** A buffering spell that ends is reported as lag (ms). */
    override fun onBufferingChanged(isBuffering: Boolean) {
        val now = System.currentTimeMillis()
        if (!isBuffering && this.isBuffering && bufferingStartedAt > 0) {
            videoData?.let { getOuterLagTimeLambda()?.invoke(it, now - bufferingStartedAt, "buffering") }
        }
        if (isBuffering) bufferingStartedAt = now
        super.onBufferingChanged(isBuffering)
    }
}
