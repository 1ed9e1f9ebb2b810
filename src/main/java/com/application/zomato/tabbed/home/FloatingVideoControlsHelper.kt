/*
 * Extends the base video controls callback so that each update runs the base handling first, then
 * refreshes the floating video's own volume icon, play/pause icon and seek bar from the video
 * view's model. Views held by videoView that are null are skipped.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoControlsCallback
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsCallback
import android.view.View

class FloatingVideoControlsHelper(callback: VideoControlsCallback, val videoView: ZFloatingFullVideoView) : BaseVideoControlsCallback(callback) {


    override fun updateMuteButton() {
        super.updateMuteButton()
        videoView.let {
            it.volumeIconView?.apply {
                // Text is null when the model is null; otherwise it is the icon from
                // VideoAllControlsType1VM, not a value read from this model.
                this.text = videoView.videoViewModel?.let { VideoAllControlsType1VM.getVolumeIcon() }
                // Only VISIBLE maps to VISIBLE; INVISIBLE, or a null model, gives GONE, so the
                // icon takes no layout space.
                this.visibility = if (videoView.videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

            }
        }
    }

    override fun updatePlayPauseButton() {
        super.updatePlayPauseButton()
        videoView.let {
            it.playPauseIconView?.apply {
                this.text = videoView.videoViewModel?.getPlayPauseIcon()
                this.visibility = if (videoView.videoViewModel?.getPauseVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }

    override fun updateSeekbar() {
        super.updateSeekbar()
        // Markers, the scrub handler and seek-bar data all come from the same model, which may be
        // null.
        videoView.seekBar?.let {
            it.setMarkerData(videoView.videoViewModel?.getSeekbarMarkers())
            it.setScrubInteraction(videoView.videoViewModel)
            it.setSeekbarData(videoView.videoViewModel?.seekbarData)
        }
    }
}
