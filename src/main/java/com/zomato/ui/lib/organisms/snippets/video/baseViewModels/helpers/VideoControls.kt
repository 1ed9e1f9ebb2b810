package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarState
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * What a player's controls ask of their view model: play and pause, the seek bar and the time
 * texts, showing and auto-hiding the controls, and the player's and sound setting's listeners.
 */
interface VideoControls {
    fun play()
    fun pause()
    fun onPlayPauseClicked()
    fun seekTo(position: Long): Unit?
    fun onSeekStarted()
    fun onSeekStopped()
    fun onSeekPositionChanged(position: Long)
    fun refreshProgress()
    fun stopProgressUpdates()
    fun getSeekbarState(): SeekbarState
    fun setSeekbarState(state: SeekbarState)
    fun isTouchingSeekbar(): Boolean
    fun setTouchingSeekbar(isTouching: Boolean)
    fun getSeekListener(): ((BaseVideoData, Long) -> Unit)?
    fun getOnScrubStartListener(): ((SeekbarState) -> Unit)?
    fun getOnScrubMoveListener(): ((SeekbarState) -> Unit)?
    fun getOnScrubStopListener(): ((SeekbarState) -> Unit)?
    fun getOnProgressUpdateListener(): ((SeekbarState) -> Unit)?
    fun setCurrentTime(position: Long?)
    fun setCurrentTimeText(value: String)
    fun setControlsVisible(visible: Boolean)
    fun areControlsVisible(): Boolean
    fun setControlsLayoutVisible(visible: Boolean)
    fun getControlsHelper(): VideoControlsHelper?
    fun getAutoHideControls(): Boolean
    fun restartAutoHide()
    fun cancelAutoHide()
    fun keepControlsVisible()
    fun getHideRunnable(): Runnable?
    fun getProgressRunnable(): Runnable?
    fun isInFullScreen(): Boolean
    fun getVideoCornerRadius(): Float
    fun addPlayerListener(): Unit?
    fun onPlayableReleased()
    fun registerPreferencesObserver()
    fun unregisterPreferencesObserver()

    companion object {
        /** Plays or pauses the video of [controls]. */
        fun setPlayback(controls: VideoControls, playing: Boolean) {
            if (playing) controls.play() else controls.pause()
        }
    }
}
