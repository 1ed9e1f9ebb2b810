/*
 * Implements the full video controls callback for the floating video but acts only on three update
 * calls: the mute button, the play/pause button and the seek bar. Each reads state from
 * videoView's view model and writes it onto the matching view, skipping views that are null.
 * Playback, buffering, thumbnail, seek, volume and release events are accepted and cause no
 * change. The update bodies match those in FloatingVideoControlsHelper, without the super calls.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsCallback

class FloatingVideoControlsListener(val videoView: ZFloatingFullVideoView) : VideoControlsCallback {

    /**
     * Left empty, like the other event callbacks here, so showing controls changes nothing on the
     * floating views.
     */
    override fun onControlsShown() {

    }

    override fun onControlsHidden() {

    }

    override fun onBufferingStarted() {

    }

    override fun updateMuteButton() {
        videoView.let {
            it.volumeIconView?.apply {
                text = videoView.videoViewModel?.let { VideoAllControlsType1VM.getVolumeIcon() }
                // A model reporting INVISIBLE, or a null model, gives GONE rather than INVISIBLE.
                visibility = if (videoView.videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

            }
        }
    }

    override fun onBufferingEnded() {

    }

    override fun onVideoCompleted() {

    }

    override fun onVideoError() {

    }

    override fun onFullScreenToggled() {

    }

    override fun updatePlayPauseButton() {
        videoView.let {
            it.playPauseIconView?.apply {
                text = videoView.videoViewModel?.getPlayPauseIcon()
                visibility = if (videoView.videoViewModel?.getPauseVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }

    override fun updateSeekbar() {
        videoView.seekBar?.let {
            it.setMarkerData(videoView.videoViewModel?.getSeekbarMarkers())
            // The model itself, possibly null, is passed as the scrub handler.
            it.setScrubInteraction(videoView.videoViewModel)
            it.setSeekbarData(videoView.videoViewModel?.seekbarData)
        }
    }

    override fun onReplayClicked() {

    }

    override fun onThumbnailShown() {


    }

    override fun onThumbnailHidden() {


    }

    override fun onSeekStarted() {

    }

    override fun onSeekEnded() {


    }

    override fun onProgressUpdated() {


    }

    override fun onVideoReleased() {


    }

    override fun onVolumeChanged() {

    }

}
