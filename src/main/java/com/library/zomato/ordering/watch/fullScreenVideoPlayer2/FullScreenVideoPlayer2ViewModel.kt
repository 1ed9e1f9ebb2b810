/*
 * Exposes the playlist repository's Resource stream to the screen as separate LiveData for
 * loading, error and content, and relays video snippet interactions as one-shot events. As the
 * ZVideoTextSnippetType2 listener, it turns deeplinks, playback end and seekbar changes into
 * SingleLiveEvents for the screen to consume. Tracking callbacks are forwarded to
 * VideoV14EventsTracker. Clearing the ViewModel cancels the repository's request.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import kotlin.Pair

class FullScreenVideoPlayer2ViewModel(val repository: FullScreenVideoPlayer2Repository) :
    ViewModel(), ZVideoTextSnippetType2.InteractionListener {

    val overlayData: NitroOverlayData = NitroOverlayData()

    /**
     * Every emission maps to the same overlayData instance, so observers get a signal on each
     * resource change, but this class never writes to the overlay's fields.
     */
    val stateLiveData: LiveData<NitroOverlayData> =
        Transformations.map(repository.resourceData) { overlayData }

    /**
     * resourceData starts at loading, so this first emits true before any fetch completes.
     */
    val loadingLiveData: LiveData<Boolean> =
        Transformations.map(repository.resourceData) { it.status == Resource.Status.LOADING }

    val errorLiveData: LiveData<Boolean> =
        Transformations.map(repository.resourceData) { it.status == Resource.Status.ERROR }

    val contentLiveData: LiveData<PlaylistData?> =
        Transformations.map(repository.resourceData) { it.data }

    /**
     * The payload is Void, so the event carries null and only signals that playback ended.
     */
    val endedEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val deeplinkEvent = SingleLiveEvent<String?>()

    val seekbarEvent = SingleLiveEvent<Pair<VideoTextSnippetDataType2?, ZExoSeekbar.SeekbarState?>>()

    /** The same, read as a value. */
    val currentShareData: ShareData? get() = currentShareData()

    /**
     * Returns share data only while the latest resource is a success. While loading or after an
     * error it yields null, even if an earlier success had data.
     */
    fun currentShareData(): ShareData? {
        return repository.resourceData.value.takeIf { it.status == Resource.Status.SUCCESS }?.data?.shareData
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {

    }

    /**
     * Null deeplinks are dropped, but empty strings pass through, unlike onButtonClicked, which
     * also rejects empty URLs.
     */
    override fun fireDeeplink(data: String?) {
        data?.let {
            deeplinkEvent.value = it
        }
    }

    /**
     * Fires the end event and returns true on every call.
     */
    override fun videoPlaybackEnded(): Boolean {
        endedEvent.value = null
        return true
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onButtonClicked(data: ActionItemData?) {
        // Only a DeeplinkActionData action yields a URL. Null data or any other action type sends
        // no event.
        val deepLink = (data?.actionData as? DeeplinkActionData)?.url
        if (!deepLink.isNullOrEmpty()) {
            deeplinkEvent.value = deepLink
        }
    }

    override fun onSeekbarInteraction(
        itemData: VideoTextSnippetDataType2?,
        seekbarState: ZExoSeekbar.SeekbarState?
    ) {
        seekbarEvent.value = Pair(itemData, seekbarState)
    }

    /**
     * Only runningTotal reaches the tracker; list is not passed on.
     */
    override fun onThresholdTracked(list: List<TrackingData>?, runningTotal: List<TrackingData>?) {
        VideoV14EventsTracker.trackThreshold(runningTotal)
    }

    override fun onVideoEventTracked(list: List<TrackingData>?) {
        VideoV14EventsTracker.trackEvents(list)
    }

    override fun onPositionTracked(y: Long, trackers: List<TrackingData>?) {
        VideoV14EventsTracker.trackPosition(y, trackers)
    }

    override fun onResolutionTracked(
        bufferPosition: Long,
        videoQuality: String,
        threshold: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackResolution(bufferPosition, videoQuality, threshold)
    }

    override fun onSeekTracked(
        state: ZExoSeekbar.SeekbarState?,
        currentProgress: Long,
        selectedSeekProgress: Long,
        threshold: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackSeek(
            state,
            currentProgress,
            selectedSeekProgress,
            threshold
        )
    }

    override fun onRunningTotalTracked(runningTotal: List<TrackingData>?, threshold: List<TrackingData>?) {
        VideoV14EventsTracker.trackRunningTotal(runningTotal, threshold)
    }

    override fun onSeekbarStateTracked(
        seekbarState: ZExoSeekbar.SeekbarState?,
        trackers: List<TrackingData>?,
        currentSeekbarTrackers: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackSeekbarState(seekbarState, trackers, currentSeekbarTrackers)
    }

    /**
     * Action tracking goes through the same trackEvents call as onVideoEventTracked.
     */
    override fun onVideoActionTracked(list: List<TrackingData>?) {
        VideoV14EventsTracker.trackEvents(list)
    }

    /**
     * Cancels any request still running, so its callback takes the cancelled branch and posts
     * nothing once the ViewModel is gone.
     */
    override fun onCleared() {
        repository.call?.cancel()
        super.onCleared()
    }


}
