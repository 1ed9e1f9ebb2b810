package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.util.Observable
import java.util.Observer

/**
 * The view model of one video: its data, its player ([player], set by [setPlayerHelper]) and the
 * view it plays in ([playable]); it follows the player's play, buffering and end events and the
 * shared sound setting, and tells the controls' view through [getControlsNotifier].
 */
abstract class BaseVideoVM : ViewModel(), Observer, ZExoPlayerViewHelper.EventListener, LifecycleObserver {

    /** The controls' view, told what changed. */
    interface ControlsNotifier {
        fun notifyCurrentTime() {}
        fun notifyRemainingTime() {}
        fun notifyStateUpdated() {}
        fun notifyKeyframeState() {}
        fun notifyBufferingState() {}
        fun notifyPlaybackState() {}
        fun notifySeekbarState() {}
        fun notifySeekbarVisibility() {}
        fun notifyControlsState() {}
        fun notifyControlsStyle() {}
        fun notifyControlsVisibility() {}
        fun notifyControlsLayoutVisibility() {}
        fun notifyMuteVisibility() {}
        fun notifyExpandVisibility() {}
    }

    var videoData: BaseVideoData? = null
        private set
    var player: ZExoPlayerViewHelper? = null
        private set

    /** The player under the name the pages read it by. */
    val playerHelper: ZExoPlayerViewHelper? get() = player
    val playerWrapper: ZExoPlayerViewHelper? get() = player
    var playable: ToroPlayable? = null
    var playbackInfo: PlaybackInfo = PlaybackInfo()
    /** The visibility of the video's cover (thumbnail) over the player. */
    var visibility: Int = View.VISIBLE
    var isBuffering: Boolean = false
        private set
    private var controlsNotifier: ControlsNotifier? = null

    fun getControlsNotifier(): ControlsNotifier? = controlsNotifier

    fun setControlsNotifier(notifier: ControlsNotifier?) {
        controlsNotifier = notifier
    }

    open fun setItem(data: BaseVideoData?) {
        videoData = data
        playbackInfo = PlaybackInfo()
        notifyChange()
    }

    fun getVideoConfig(): VideoConfig? = videoData?.snippetVideoConfig

    abstract fun addPlayerListener(): Unit?

    /** Takes [helper] as the video's player and listens to it. */
    fun setPlayerHelper(helper: ZExoPlayerViewHelper) {
        removePlayerListener()
        player = helper
        helper.setVolume(if (VideoPreferences.isSoundOn) 1f else 0f)
        addPlayerListener()
    }

    fun removePlayerListener() {
        player?.listenerHolder?.listeners?.remove(this)
    }

    /** Starts or stops the player; the data keeps whether it plays. */
    fun setPlaying(playing: Boolean) {
        if (playing) player?.play() else player?.pause()
        videoData?.setPlaying(playing)
    }

    /** A tick scheduled while the video plays: the controls show the time and the seekbar anew. */
    fun runScheduledUpdate() {
        controlsNotifier?.notifyCurrentTime()
        controlsNotifier?.notifyRemainingTime()
        controlsNotifier?.notifySeekbarState()
    }

    fun togglePlayPause() = setPlaying(player?.isPlaying() != true)

    override fun onStateUpdated(value: Boolean) {
        videoData?.setPlaying(value)
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
        this.isBuffering = isBuffering
    }

    override fun videoPlaybackEnded() {
        videoData?.setPlaying(false)
    }

    /** A frozen frame (keyframe) stands in for the player while [toBeKeyframed]. */
    open fun onKeyframeStateChanged(toBeKeyframed: Boolean) {
        visibility = if (toBeKeyframed) View.VISIBLE else View.GONE
    }

    /** The shared sound setting changed: the player follows it. */
    override fun update(o: Observable?, arg: Any?) {
        player?.setVolume(if (VideoPreferences.isSoundOn) 1f else 0f)
    }

    /** The video's view while its player is not playing, to read where it stopped; null while it plays. */
    val pausedVideoInfo: ToroPlayable?
        get() = playable?.takeIf { player?.isPlaying() != true }

    /** The player's playback state (idle, buffering, ready or ended); null without a player. */
    fun getPlayerState(): Int? = player?.playableWrapper?.player?.playbackState
}
