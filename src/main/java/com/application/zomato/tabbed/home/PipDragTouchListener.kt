/*
 * Drags a PIP view with the finger and ties playback to the touch. While expanded, pressing pauses
 * and lifting resumes, and a quick tap can toggle mute. The touch time and the finger-to-view
 * offset live on HomeActivity so that DOWN, MOVE and UP share them.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

class PipDragTouchListener(
    val activity: HomeActivity,
    val videoViewModel: NonContainerVideoAllControlsType1VM?
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.touchDownTime = System.currentTimeMillis()
                // The offset keeps the grab point fixed: view.x 100 and rawX 130 give -30, so a
                // later rawX of 200 places the view at 170.
                activity.dragOffsetX = view.x - event.rawX
                activity.dragOffsetY = view.y - event.rawY

                if (activity.isPipExpanded) {
                    if (videoViewModel?.playbackHelper?.isPlaying() == true) {
                        videoViewModel.pauseVideo()
                    }
                } else {
                    if (videoViewModel?.playbackHelper?.isPlaying() != true) {
                        videoViewModel?.pauseVideo()
                    }
                    if (videoViewModel?.videoData?.snippetVideoConfig?.showPause == 0) {
                        videoViewModel?.toggleMute()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (activity.isPipExpanded) {
                    if (videoViewModel?.playbackHelper?.isPlaying() == false) {
                        videoViewModel.playVideo()
                    }
                }
                if (videoViewModel?.videoData?.snippetVideoConfig?.showPause == 0) {
                    // A press shorter than 150 ms counts as a tap, and the stored down time is
                    // then cleared to 0.
                    if ((System.currentTimeMillis() - activity.touchDownTime) < 150) {
                        activity.fullPipVideoViewModel?.toggleMute()
                    }
                    activity.touchDownTime = 0
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Unlike the other PIP listeners, the move is applied without any screen-bounds
                // check.
                view.y = event.rawY + activity.dragOffsetY
                view.x = event.rawX + activity.dragOffsetX
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }
}
