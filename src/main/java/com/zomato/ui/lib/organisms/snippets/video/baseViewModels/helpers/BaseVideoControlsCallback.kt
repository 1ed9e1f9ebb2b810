/*
 * Forwards each of the eighteen VideoControlsCallback events to the wrapped callback unchanged, so
 * the wrapper can stand wherever a VideoControlsCallback is wanted. Because the class is open, a
 * subclass overrides only the events its view must react to and inherits the rest.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** Hands every controls event on to [callback]; a subclass adds its own view's redraw on top. */
open class BaseVideoControlsCallback(private val callback: VideoControlsCallback) : VideoControlsCallback {
    /**
     * A subclass that overrides an event must call super for the wrapped callback to hear it;
     * otherwise that event stops at the subclass.
     */
    override fun onControlsShown() = callback.onControlsShown()
    override fun onControlsHidden() = callback.onControlsHidden()
    override fun onBufferingStarted() = callback.onBufferingStarted()
    override fun onBufferingEnded() = callback.onBufferingEnded()
    override fun onVideoCompleted() = callback.onVideoCompleted()
    override fun onVideoError() = callback.onVideoError()
    override fun onFullScreenToggled() = callback.onFullScreenToggled()
    override fun onReplayClicked() = callback.onReplayClicked()
    override fun onThumbnailShown() = callback.onThumbnailShown()
    override fun onThumbnailHidden() = callback.onThumbnailHidden()
    override fun onSeekStarted() = callback.onSeekStarted()
    override fun onSeekEnded() = callback.onSeekEnded()
    override fun onProgressUpdated() = callback.onProgressUpdated()
    override fun onVideoReleased() = callback.onVideoReleased()
    override fun onVolumeChanged() = callback.onVolumeChanged()
    override fun updateMuteButton() = callback.updateMuteButton()
    override fun updatePlayPauseButton() = callback.updatePlayPauseButton()
    override fun updateSeekbar() = callback.updateSeekbar()
}
