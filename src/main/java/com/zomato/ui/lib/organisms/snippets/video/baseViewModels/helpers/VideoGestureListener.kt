package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** Taps on the player: one shows the controls for a while, two play or pause. */
class VideoGestureListener(private val vm: VideoAllControlsType1VM) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        vm.showControlsTemporarily()
        vm.scheduleAutoHide()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        vm.onPlayPauseClicked()
        return true
    }
}
