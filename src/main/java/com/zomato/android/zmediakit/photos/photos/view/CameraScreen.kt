package com.zomato.android.zmediakit.photos.photos.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.StandInCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.Executor

/**
 * The in-app camera screen; its camera controller is the stand-in, as no camera device runs here.
 * Its preview takes taps to focus and pinches to zoom.
 */
class CameraScreen : Fragment() {

    var cameraController: StandInCameraController? = StandInCameraController()

    lateinit var previewView: View

    /** Covers the screen until the camera's content is laid out (UiActionRunnable, case 15 lifts it). */
    lateinit var overlayView: View

    /** What the screen shows under the cover: the preview and the focus ring. */
    var contentView: View? = null

    /** The ring shown where the user tapped to focus. */
    var focusOverlay: ImageView? = null

    /** Where focus results are handled: the main thread. */
    val executor: Executor get() = ContextCompat.getMainExecutor(requireContext())

    var focusResultHandler: FocusResultHandler? = FocusResultHandler()

    /** Ends a tap to focus: the ring goes away once the camera answered, focused or not. */
    inner class FocusResultHandler : Runnable {
        var isFocusSuccessful = false

        override fun run() {
            focusOverlay?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        previewView = FrameLayout(context)
        val overlay = ImageView(context).apply { visibility = View.GONE }
        focusOverlay = overlay
        val detector = ScaleGestureDetector(context, ZoomScaleListener(this))
        previewView.setOnTouchListener(TapToFocusListener(detector, this))
        val content = FrameLayout(context).apply {
            addView(previewView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(overlay, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        contentView = content
        // No camera warms up here, so the cover starts lifted.
        overlayView = View(context).apply { setBackgroundColor(Color.BLACK); visibility = View.INVISIBLE }
        return FrameLayout(context).apply {
            addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(overlayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /** The screen's root, laid out before the preview starts taking touches. */
    val containerView: View?
        get() = view

    /** The view that takes the screen's touches: the preview, once made. */
    val touchTarget: View?
        get() = if (this::previewView.isInitialized) previewView else null

    /** Handles the touches on [touchTarget] (set: attached to it). */
    var touchHandler: TouchHandler? = null
        set(value) {
            field = value
            touchTarget?.setOnTouchListener(value)
        }

    /** Pinches zoom the camera and taps focus it. */
    inner class TouchHandler : View.OnTouchListener {
        private val delegate = TapToFocusListener(ScaleGestureDetector(requireContext(), ZoomScaleListener(this@CameraScreen)), this@CameraScreen)

        override fun onTouch(v: View, event: MotionEvent): Boolean = delegate.onTouch(v, event)
    }
}
