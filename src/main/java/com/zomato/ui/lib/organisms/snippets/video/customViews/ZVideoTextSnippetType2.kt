package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/** A video with text over it; its owner hears its taps, playback and tracking moments. */
open class ZVideoTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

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
}
