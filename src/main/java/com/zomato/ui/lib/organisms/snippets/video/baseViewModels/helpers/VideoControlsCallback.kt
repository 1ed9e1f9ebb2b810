package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** A video view's controls, told what the player and the user did so that they redraw. */
interface VideoControlsCallback {
    fun onControlsShown()
    fun onControlsHidden()
    fun onBufferingStarted()
    fun onBufferingEnded()
    fun onVideoCompleted()
    fun onVideoError()
    fun onFullScreenToggled()
    fun onReplayClicked()
    fun onThumbnailShown()
    fun onThumbnailHidden()
    fun onSeekStarted()
    fun onSeekEnded()
    fun onProgressUpdated()
    fun onVideoReleased()
    fun onVolumeChanged()
    fun updateMuteButton()
    fun updatePlayPauseButton()
    fun updateSeekbar()
}
