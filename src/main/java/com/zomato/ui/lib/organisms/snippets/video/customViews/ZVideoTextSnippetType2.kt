/*
 * Binds a video snippet's data to a player. Setting data drops the old player, builds a
 * ZExoPlayerViewHelper from the data's url and snippet config, and registers the view as its
 * listener. Attaching to a window prepares and starts that player, and detaching releases it.
 * Player callbacks copy the playing state into the data and pass the end of playback to the owner.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * A video with text over it; its owner ([interaction]) hears its taps, playback and tracking
 * moments. The video plays in [playerView] while the snippet is on screen, and its end is told to
 * the owner.
 */
open class ZVideoTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: InteractionListener? = null
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<VideoTextSnippetDataType2>, ZExoPlayerViewHelper.EventListener {

    /**
     * Of these callbacks, code in this class calls only videoPlaybackEnded, when the player
     * reports that the video ended.
     */
    interface InteractionListener {
        fun onVideoThresholdReached(data: ActionItemData?)
        fun fireDeeplink(data: String?)
        /** True when the owner handled the end of playback. */
        fun videoPlaybackEnded(): Boolean
        fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
        fun onButtonClicked(data: ActionItemData?)
        fun onSeekbarInteraction(itemData: VideoTextSnippetDataType2?, seekbarState: ZExoSeekbar.SeekbarState?)
        fun onThresholdTracked(list: List<TrackingData>?, runningTotal: List<TrackingData>?)
        fun onVideoEventTracked(list: List<TrackingData>?)
        fun onPositionTracked(y: Long, trackers: List<TrackingData>?)
        fun onResolutionTracked(bufferPosition: Long, videoQuality: String, threshold: List<TrackingData>?)
        fun onSeekTracked(state: ZExoSeekbar.SeekbarState?, currentProgress: Long, selectedSeekProgress: Long, threshold: List<TrackingData>?)
        fun onRunningTotalTracked(runningTotal: List<TrackingData>?, threshold: List<TrackingData>?)
        fun onSeekbarStateTracked(seekbarState: ZExoSeekbar.SeekbarState?, trackers: List<TrackingData>?, currentSeekbarTrackers: List<TrackingData>?)
        fun onVideoActionTracked(list: List<TrackingData>?)
    }

    /** The view the video plays in, filling the snippet. */
    val playerView = PlayerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /**
     * Null before the first setData or after setData(null); player callbacks update its playing
     * flag.
     */
    private var data: VideoTextSnippetDataType2? = null
    /**
     * Null when there is no data or no url, and then play does nothing.
     */
    private var player: ZExoPlayerViewHelper? = null

    override fun setData(data: VideoTextSnippetDataType2?) {
        // The previous video's player is released first so it stops. The new helper has no saved
        // position, so it starts at the config's start time if one is set.
        player?.release()
        this.data = data
        player = data?.url?.let { ZExoPlayerViewHelper(Uri.parse(it), data.snippetVideoConfig, null) }
            ?.also { it.listenerHolder.listeners.add(this) }
        // When the view is not attached, onAttachedToWindow starts playback later, so a player is
        // made only while attached.
        if (isAttachedToWindow) play()
    }

    private fun play() {
        val helper = player ?: return
        // prepare makes the player once and returns the same one afterwards, so calls from both
        // setData and attach build only one.
        playerView.player = helper.prepare(context)
        helper.play()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        play()
    }

    override fun onDetachedFromWindow() {
        // release saves the position in the helper's lastPlaybackInfo, so a later attach makes a
        // fresh player that resumes there.
        player?.release()
        playerView.player = null
        super.onDetachedFromWindow()
    }

    override fun onStateUpdated(value: Boolean) {
        data?.setPlaying(value)
    }

    override fun onBufferingChanged(isBuffering: Boolean) {}

    override fun videoPlaybackEnded() {
        // The data is marked as stopped before the owner hears the end.
        data?.setPlaying(false)
        interaction?.videoPlaybackEnded()
    }
}
