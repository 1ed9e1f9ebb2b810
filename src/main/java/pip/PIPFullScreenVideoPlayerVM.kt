/*
 * Picture-in-picture version of the full-screen video view model. It hides player controls, tells
 * the weakly held PIP listener when close is tapped, and builds its player helper from the default
 * ExoPlayer config with the default source builder. It hands the base class its own callbacks,
 * which add up seek time and watch time on the current video data. Play has to run before pause,
 * because pause measures watch time from the start time that play records.
 */
package pip

import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.SourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerProvider
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

/**
 * The listener is held by weak reference, so every call through it does nothing once the listener
 * has been collected.
 */
class PIPFullScreenVideoPlayerVM(val viewModelRef: WeakReference<PIPViewModel.Listener>?) : FullScreenVideoPlayer1VM(viewModelRef) {

    override fun shouldShowControls(): Boolean {
        return false
    }

    override fun getAutoHideControls(): Boolean {
        return false
    }

    override fun onCloseClicked() {
        super.onCloseClicked()
        viewModelRef?.get()?.onPipCloseClicked()
    }

    override fun createPlayerViewHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val context = view?.context
        val configBuilder = ZExoPlayerProvider.getInstance(context).getDefaultConfig()
        // The default config is copied into a builder and only its source builder is replaced, so
        // all other default settings carry over.
        val cacheStrategy = configBuilder.toBuilder()
        cacheStrategy.setSourceBuilder(SourceBuilder.DEFAULT)
        val config = cacheStrategy.build()
        val helper = ZExoPlayerProvider.getInstance(context).getCreator(config)
        val builder = ZExoPlayerViewHelper.Builder()
        builder.eventListener = eventListener
        // The URI and video config come from the current video data, and the base class's event
        // listener is attached to the helper.
        builder.uri = Uri.parse(videoData?.url)
        builder.videoConfig = videoData?.snippetVideoConfig
        return builder.build(helper)
    }

    /**
     * Seekbar state captured when a seek begins; the seek-end callback reads it to measure how far
     * the user moved.
     */
    private var seekStartState: ZExoSeekbar.SeekbarState? = null

    // Taps are passed on to the base implementation only while the PIP listener blocks touches
    override fun onPlayerViewClicked() {
        val isTouchBlocked = viewModelRef?.get()?.isTouchBlocked() ?: false
        if (!isTouchBlocked) {
            return
        }
        super.onPlayerViewClicked()
    }

    private val onSeekStart : (ZExoSeekbar.SeekbarState) -> Unit = fun(state: ZExoSeekbar.SeekbarState) {
        seekStartState = state
    }

    private val onSeekEnd : ((ZExoSeekbar.SeekbarState) -> Unit)? = fun(state: ZExoSeekbar.SeekbarState?) {
        // A missing start or end state counts as position 0.
        val start = seekStartState?.position ?: 0L
        val end = state?.position ?: 0L
        // Positions are rounded to the nearest whole second before subtracting. For example, a
        // seek from 1499 ms to 10500 ms gives 1 and 11 seconds and adds 10; seeking backward adds
        // a negative amount.
        val startSeconds = (start + 500) / 1000
        val endSeconds = (end + 500) / 1000
        videoData?.let { data ->
            data.totalSeekTime += endSeconds - startSeconds
        }
    }

    private val onActionPlay : (BaseVideoData) -> Unit = fun(baseVideoData: BaseVideoData){
        // The playback helper is updated and the start time is stamped in milliseconds for the
        // pause callback to read later.
        getPlaybackHelper()?.update()
        videoData?.let { data ->
            data.startWatchTime = System.currentTimeMillis()
        }
    }

    /**
     * This and the outer track pause, forward, rewind and lag callbacks have empty bodies, so
     * those events are accepted but ignored.
     */
    val onOuterTrackPlay: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = fun(baseVideoData: BaseVideoData,
                                                                                       mediaPosition: Long,
                                                                                       duration: Long,
                                                                                       readyToPlay: Boolean,
                                                                                       isPlaying: Boolean)
    {
    }

    private val onActionPause : (BaseVideoData) -> Unit = fun(baseVideoData : BaseVideoData) {
        videoData?.let { data ->
            getPlaybackHelper()?.update()
            data.endWatchTime = System.currentTimeMillis()
            // Each play-to-pause span is added to the running total. For example, play at 1000 and
            // pause at 4500 adds 3500 ms.
            data.totalWatchTime += data.endWatchTime - data.startWatchTime
        }

    }

    private val onOuterTrackPause : ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = fun(baseVideoData: BaseVideoData,
                                                                                                  mediaPosition: Long,
                                                                                                  duration: Long,
                                                                                                  readyToPlay: Boolean,
                                                                                                  isPlaying: Boolean)
    {
    }

    private val onForward : ((ZExoSeekbar.SeekbarState) -> Unit)? = fun(state: ZExoSeekbar.SeekbarState){
    }

    private val onRewind : ((ZExoSeekbar.SeekbarState) -> Unit)? = fun(state: ZExoSeekbar.SeekbarState){
    }

    private val onOuterLagTime : ((BaseVideoData, Long, String) -> Unit)? = fun(baseVideoData: BaseVideoData, lagTime: Long, event: String){
    }

    /**
     * These getters hand the callbacks defined above to the base view model.
     */
    override fun getSeekEndLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? {
        return onSeekEnd
    }

    override fun getSeekStartLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? {
        return onSeekStart
    }

    override fun getActionPauseLambda(): (BaseVideoData) -> Unit {
        return onActionPause
    }

    override fun getOuterTrackPlayLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? {
        return onOuterTrackPlay
    }

    override fun getOuterTrackPauseLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? {
        return onOuterTrackPause
    }

    override fun getForwardActionLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? {
        return onForward
    }

    override fun getRewindActionLambda(): ((ZExoSeekbar.SeekbarState) -> Unit)? {
        return onRewind
    }

    override fun getOuterLagTimeLambda(): ((BaseVideoData, Long, String) -> Unit)? {
        return onOuterLagTime
    }

    override fun getActionPlayLambda(): (BaseVideoData) -> Unit {
        return onActionPlay
    }
}
