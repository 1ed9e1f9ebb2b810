/*
 * Backs a video snippet's on-screen controls. It turns the player's playback state into seekbar
 * progress, time texts and visibility values, and pushes each change to the controls notifier.
 * Data enters through setItem, which picks up stroke styling, may show the controls layout and
 * starts a once-a-second loop on a main-thread handler that keeps rescheduling updateSeekbarTime
 * until it is cancelled. Seekbar drags, taps and mute or full-screen clicks cancel or reschedule a
 * delayed hide step, which only acts when the current item opts into auto-hiding. A touch flag
 * shared by the seek callbacks, the refresh loop and the hide scheduler stops the loop from
 * overwriting the current-time text and holds the controls up while the user drags.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.application.zomato.R
import com.google.android.exoplayer2.util.Util
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControls
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarState
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideControlsData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * The interaction listener is held weakly, so every call through it is skipped once the listener
 * has been collected.
 */
open class VideoAllControlsType1VM(private val helperReference: WeakReference<out VideoInteractionListener>) :
    BaseVideoVM(),
    VideoControls {

    /**
     * A safe cast, so an item that is not VideoViewStrokeData sets strokeData to null and clears
     * the previous item's stroke. The controls layout is forced visible only when autoplay is
     * exactly 0; any other value, or no config, leaves it as it was. The closing updateSeekbarTime
     * call also starts the one-second refresh loop.
     */
    final override fun setItem(data: BaseVideoData?) {
        val strokeData = data as? VideoViewStrokeData
        strokeHelper.strokeData = strokeData
        super.setItem(data)
        if (getVideoConfig()?.autoplay == 0) {
            setControlsLayoutVisible(true)
        }
        updateSeekbarTime()
    }

    /**
     * Despite its name this is the seekbar-touch flag read by isTouchingSeekbar and written by
     * setTouchingSeekbar.
     */
    private var controlsShown = false
    var controlsCallback: VideoControlsHelper? = null
    private var seekListener: ((BaseVideoData, Long) -> Unit)? = null
    private var remainingTimeMs: Long = 0
    var positionListener: ((SeekbarState) -> Unit)? = null
    var bufferListener: ((SeekbarState) -> Unit)? = null
    private val strokeHelper = VideoViewStrokeHelperDefaultImpl()
    /**
     * Read by areControlsVisible; the hide step clears it and showControlsTemporarily sets it
     * again.
     */
    private var showControlsFlag = true
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Reposted every second while the seekbar is being updated
    private val progressRunnable = Runnable { updateSeekbarTime() }

    // Posted after a delay to hide the controls again
    private val hideRunnable = Runnable {
        setControlsVisible(false)
        getControlsHelper()?.setControlsAlpha(0f)
    }

    /**
     * Starts at zero position, buffer and duration until the first updateSeekbarTime call.
     */
    private var _seekbarState: SeekbarState = SeekbarState(0L, 0L, 0L)
    private var gestureDetector: GestureDetectorCompat? = null
    var backPressListener: ()-> Unit = {}
    var remainingTimeListener: (String)-> Unit = {}

    private var currentTimeText: String = "00:00"
    /**
     * Holds the formatted total duration, not the time left; "--:--" stays while the duration is
     * unknown or negative.
     */
    var remainingTimeText: String = "--:--"

    override fun setCurrentTimeText(value: String) {
        currentTimeText = value
        getControlsNotifier()?.notifyCurrentTime()
    }

    override fun setControlsVisible(visible: Boolean) {
        showControlsFlag = visible
    }

    /**
     * Removes only the pending progress step, which stops the loop because each run reposts
     * itself.
     */
    fun cancelProgressUpdates() = getProgressRunnable()?.let { handler.removeCallbacks(it) }

    /** The auto-hide flag, the hide step and the fade helper, under the names the posted hide step uses. */
    val autoHideControls: Boolean
        @JvmName("autoHideControlsFlag") get() = getAutoHideControls()

    fun setControlsVisibility(visible: Boolean) = setControlsVisible(visible)

    fun getControlsFadeHelper(): VideoControlsHelper? = getControlsHelper()

    /**
     * The guard means a pending hide step is left in place when the current item does not
     * auto-hide.
     */
    fun removeAutoHideCallback() {
        if(getAutoHideControls()) {
            getHideRunnable()?.let { handler.removeCallbacks(it) }
        }
    }

    private val seekbarMarkers: ZExoSeekbar.SeekbarMarkers = ZExoSeekbar.SeekbarMarkers(longArrayOf())

    open fun getSeekbarMarkers() = seekbarMarkers

    val seekbarData: SeekbarState get() = getSeekbarState()

    private val controlsEnabled = true

    fun isControlsShown() = controlsEnabled && visibility ==  View.GONE

    fun getControlsVisibility() = if (isControlsShown()) View.VISIBLE else View.GONE

    /**
     * Both expandable and orientation must equal 1; any other value, or a missing config, hides
     * the expand control.
     */
    open fun getExpandVisibility() =
        if (isControlsShown() && getVideoConfig()?.expandable == 1 && getVideoConfig()?.orientation == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

    open fun getCurrentTimeText() = currentTimeText

    open fun getSeekbarVisibility() =
        if (isControlsShown() && getVideoConfig()?.showSeekbar == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Only shows through getControlsLayoutVisibility while isControlsShown is true; otherwise GONE
     * is reported regardless of this value.
     */
    private var controlsVisibility: Int = View.GONE

    open fun getControlsLayoutVisibility() =
        if (isControlsShown()) controlsVisibility else View.GONE

    /**
     * The scrub-stop callback is bufferListener and the scrub-start callback is positionListener;
     * both get the current seekbar state.
     */
    override fun getOnScrubStopListener() = bufferListener

    override fun getOnScrubStartListener() = positionListener

    override fun setControlsLayoutVisible(visible: Boolean) {
        controlsVisibility = if (visible) View.VISIBLE else View.GONE
        getControlsNotifier()?.notifyControlsLayoutVisibility()
    }

    override fun getOnProgressUpdateListener(): ((SeekbarState) -> Unit)? {
        return null
    }

    override fun getOnScrubMoveListener(): ((SeekbarState) -> Unit)? {
        return null
    }

    override fun getControlsHelper() = controlsCallback

    final override fun restartAutoHide() {
        scheduleAutoHide()
    }

    /**
     * The contains check keeps this view model from being added twice, which would deliver each
     * player event twice.
     */
    final override fun addPlayerListener(): Unit? = player?.let { holder ->
        val listeners = holder.listenerHolder.listeners
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    /**
     * Needs both makeCornersRounded and showStroke, unlike getCornerRadius, which only checks
     * makeCornersRounded and reads a different dimension.
     */
    final override fun getVideoCornerRadius(): Float = (videoData as? VideoViewStrokeData)?.run {
        if (makeCornersRounded && showStroke) {
            AtomicLibInit.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
        } else {
            0f
        }
    } ?: 0f

    final override fun onPlayPauseClicked() {
        togglePlayPause()
    }

    fun getCornerRadius() =
        if(strokeHelper.strokeData?.makeCornersRounded == true) {
            AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_corner_radius).toFloat()
        } else 0f

    fun getStrokeColor() =
        if(strokeHelper.strokeData?.showStroke == true) {
            AtomicLibInit.getColor(R.color.sushi_grey_200)
        } else {
            AtomicLibInit.getColor(R.color.sushi_white)
        }

    fun getStrokeWidth() =
        if(strokeHelper.strokeData?.showStroke == true) {
            AtomicLibInit.getDimensionPixelSize(R.dimen.corner_stroke_one_half)
        } else 0

    override fun onStateUpdated(value: Boolean) {
        super.onStateUpdated(value)
        getControlsNotifier()?.notifyStateUpdated()
    }

    override fun areControlsVisible(): Boolean {
        return showControlsFlag
    }

    override fun isInFullScreen(): Boolean {
        return false
    }

    final override fun unregisterPreferencesObserver() {
        VideoPreferences.getObservable().deleteObserver(this)
    }

    override fun onKeyframeStateChanged(toBeKeyframed: Boolean) {
        super.onKeyframeStateChanged(toBeKeyframed)
        // Leaving the keyframed state restarts the hide timer; entering it does not.
        if (!toBeKeyframed) scheduleAutoHide()
        getControlsNotifier()?.notifyKeyframeState()
    }

    final override fun registerPreferencesObserver() {
        VideoPreferences.getObservable().addObserver(this)
    }

    override fun play() {
        setPlaying(true)
    }

    override fun pause() {
        setPlaying(false)
    }

    override fun stopProgressUpdates() {
        cancelProgressUpdates()
    }

    final override fun cancelAutoHide() {
        removeAutoHideCallback()
    }

    final override fun keepControlsVisible() {
        showControlsTemporarily()
    }

    /**
     * Order matters: the start listener sees the state from before the drag, the touch flag then
     * stops the refresh loop from overwriting the time text and blocks scheduleAutoHide, and the
     * loop is cancelled last.
     */
    final override fun onSeekStarted() {
        getOnScrubStartListener()?.invoke(getSeekbarState())
        setTouchingSeekbar(true)
        showControlsTemporarily()
        cancelProgressUpdates()
    }

    /**
     * Does nothing for items without auto-hide. With it, the controls stay at full alpha with no
     * hide pending until something calls scheduleAutoHide again.
     */
    fun showControlsTemporarily() {
        if(getAutoHideControls()) {
            setControlsVisible(true)
            removeAutoHideCallback()
            getControlsHelper()?.setControlsAlpha(1f)
        }
    }

    override fun onSeekStopped() {
        // The flag is cleared first so updateSeekbarTime refreshes the time text and
        // scheduleAutoHide is not blocked; the stop listener then receives the refreshed state.
        setTouchingSeekbar(false)
        updateSeekbarTime()
        if(player?.isPlaying() == true) scheduleAutoHide()
        getOnScrubStopListener()?.invoke(getSeekbarState())
    }

    override fun refreshProgress() {
        updateSeekbarTime()
    }

    fun updateSeekbarTime() {
        player?.let {
            // The buffered value comes from the wrapped player and falls back to 0 when that
            // player is null.
            val position = it.getLatestPlaybackInfo().b
            val bufferedPosition = player?.let { holder ->
                holder.playableWrapper.player?.bufferedPosition ?: 0L
            } ?: position
            // A missing duration is stored as 0 in the seekbar state.
            setSeekbarState(SeekbarState(position, bufferedPosition, player?.getDuration() ?: 0L))
        }
        // While the user drags, the text follows onSeekPositionChanged instead of the player.
        if (!isTouchingSeekbar()) setCurrentTime(getSeekbarState().position)

        val totalDuration = player?.getDuration()?.takeIf { it >= 0 }
        remainingTimeText = if (totalDuration != null) {
            Util.getStringForTime(StringBuilder(), Formatter(), totalDuration)
        } else {
            "--:--"
        }
        getControlsNotifier()?.notifyRemainingTime()

        // Example: duration 90000 ms and position 30000 ms give 60000 ms, reported as "01:00"; a
        // position past the duration is clamped to 0, and a negative position or duration skips
        // the listener.
        getSeekbarState().position.takeIf { it >= 0 }?.let { position ->
            player?.getDuration()?.takeIf { it >= 0 }?.let { duration ->
                remainingTimeMs = duration - position
                if (remainingTimeMs < 0) {
                    remainingTimeMs = 0
                }
                remainingTimeListener(Util.getStringForTime(StringBuilder(), Formatter(), remainingTimeMs))
            }
        }

        // Removing before reposting keeps a single pending step, so calls from setItem,
        // refreshProgress and onSeekStopped never start parallel loops. The step is reposted even
        // when there is no player.
        cancelProgressUpdates()

        getProgressRunnable()?.let {
            handler.postDelayed(it, 1000)
        }
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        getHelperReference()?.get()?.videoPlaybackEnded()
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
        super.onBufferingChanged(isBuffering)
        getControlsNotifier()?.notifyBufferingState()
        getControlsNotifier()?.notifyPlaybackState()
    }

    final override fun seekTo(position: Long): Unit? {
        return player?.seekTo(position)
    }

    final override fun onSeekPositionChanged(position: Long) {
        setCurrentTime(position)
    }

    override fun getSeekbarState(): SeekbarState = _seekbarState

    /** Where playback stands (position, buffered, duration in ms), as the page reads it. */
    val seekbarProgress: SeekbarState
        get() = getSeekbarState()

    /** The page's video view goes away: the player is let go. */
    fun v4() {
        // The refresh loop is stopped before the player is released so a pending step does not run
        // against it.
        cancelProgressUpdates()
        removePlayerListener()
        playable?.release()
        playable = null
    }

    override fun setSeekbarState(state: SeekbarState) {
        _seekbarState = state
        getControlsNotifier()?.notifySeekbarState()
    }

    final override fun onPlayableReleased() {
        removePlayerListener()
        playable = null
    }

    override fun isTouchingSeekbar(): Boolean {
        return controlsShown
    }

    override fun setTouchingSeekbar(isTouching: Boolean) {
        controlsShown = isTouching
    }

    override fun getSeekListener(): ((BaseVideoData, Long) -> Unit)? {
        return seekListener
    }

    open fun setSeekListener(listener: ((BaseVideoData, Long) -> Unit)?) {
        seekListener = listener
    }

    open fun getHelperReference(): WeakReference<out VideoInteractionListener>? = helperReference

    override fun getHideRunnable(): Runnable? = hideRunnable

    override fun getProgressRunnable(): Runnable? = progressRunnable

    fun notifyControlsChanged() {
        getControlsNotifier()?.notifyControlsState()
        getControlsNotifier()?.notifyControlsStyle()
    }

    /**
     * A hide is posted 2500 ms out only when auto-hide is on, no drag is in progress and the
     * player is playing; any earlier pending hide is removed first, so repeated calls push the
     * deadline back.
     */
    fun scheduleAutoHide() {
        if (getAutoHideControls()) {
            if (!isTouchingSeekbar()){
                removeAutoHideCallback()
                if (player?.isPlaying() == true) {
                    getHideRunnable()?.let { handler.postDelayed(it, 2500) }
                }
            }
        }
    }

    /**
     * Returns null until the player view exists; once built, the detector is cached and reused.
     */
    fun getGestureDetector(): GestureDetectorCompat? {
        if (gestureDetector == null) {
            val context = playable?.getPlayerView()?.context ?: return null
            gestureDetector = GestureDetectorCompat(context, VideoGestureListener(this))
        }
        return gestureDetector
    }

    /**
     * Flips the shared sound preference for every video, then reports the item and the player's
     * latest value to the seek listener; without a seek listener it returns early.
     */
    open fun toggleMute() {
        VideoPreferences.setSoundOn(!VideoPreferences.isSoundOn)
        scheduleAutoHide()
        videoData?.let { data ->
            val handler = getSeekListener() ?: return
            handler.invoke(data, player?.getLatestPlaybackInfo()?.b ?: 0L)
        }
    }

    /**
     * Playback is paused before the helper is told, and the helper receives the latest playback
     * info so it can continue from there.
     */
    open fun onFullScreenClick() {
        if (player?.isPlaying() == true) {
            pause()
        }
        videoData?.let { data ->
            player?.let { cPlayer ->
                getHelperReference()?.get()?.onFullScreenClicked(data, cPlayer.getLatestPlaybackInfo())
            }
        }
        scheduleAutoHide()
    }

    fun getPauseVisibility() = if (isControlsShown() && getVideoConfig()?.showPause == 1) { View.VISIBLE } else View.GONE

    open fun getMuteVisibility() = if (isControlsShown() && getVideoConfig()?.showMute == 1) { View.VISIBLE } else View.GONE

    fun refreshControls() {
        getControlsNotifier()?.notifyControlsVisibility()
        getControlsNotifier()?.notifyControlsLayoutVisibility()
        getControlsNotifier()?.notifySeekbarVisibility()
        getControlsNotifier()?.notifyMuteVisibility()
        getControlsNotifier()?.notifyPlaybackState()
        getControlsNotifier()?.notifyExpandVisibility()
    }

    override fun setCurrentTime(position: Long?) {
        // A null or negative position shows "00:00"; otherwise, for example, 75000 ms is shown as
        // "01:15".
        position?.takeIf { it >= 0 }?.let {
            setCurrentTimeText(
                Util.getStringForTime(StringBuilder(), Formatter(), it)
            )
        } ?: setCurrentTimeText("00:00")
    }

    open fun getPlayerTouchListener(): View.OnTouchListener = playerTouchListener

    /** True lets a player's touches pass on to other handlers; players that take touches keep false. */
    open fun isTouchHandlingDisabled(): Boolean = false
    /**
     * Returns true for every event, so the view consumes all touches; only ACTION_DOWN clicks the
     * view and shows the controls.
     */
    private var playerTouchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                view?.performClick()
                showControlsTemporarily()
            }
            else -> {
            }
        }
        true
    }

    /**
     * Consumes down, up, move and cancel; any other action returns false so it can go to other
     * handlers.
     */
    var secondaryTouchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.performClick()
                showControlsTemporarily()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
            }
            else -> {
                return@OnTouchListener false
            }
        }
        true
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, including when there is no
     * player.
     */
    fun getPlayPauseIcon() = if (player?.isPlaying() ?: false)
        AtomicLibInit.getString(R.string.icon_font_pause_button) else AtomicLibInit.getString(R.string.icon_font_play)

    /**
     * Items that are not AutoHideControlsData report false, which turns every hide, schedule and
     * show-temporarily path into a no-op.
     */
    override fun getAutoHideControls(): Boolean {
        return (videoData as? AutoHideControlsData)?.autoHideControls ?: false
    }

    companion object {
        /**
         * Static so callers need no instance; the icon follows the shared sound preference, not
         * this item.
         */
        @JvmStatic
        fun getVolumeIcon(): String {
            return if (VideoPreferences.isSoundOn) {
                AtomicLibInit.getString(R.string.icon_font_sound_on)
            } else {
                AtomicLibInit.getString(R.string.icon_font_sound_no)
            }
        }
    }
}
