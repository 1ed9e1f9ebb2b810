package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

/** Once the camera screen's container is laid out, its preview starts taking taps and pinches. */
class CameraScreenLayoutListener(
    private val containerView: View,
    private val screen: CameraScreen,
    private val detector: ScaleGestureDetector
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        containerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        screen.previewView.setOnTouchListener(TapToFocusListener(detector, screen))
    }
}
