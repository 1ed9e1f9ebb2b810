/*
 * Turns pinch gestures into uniform scaling of a 3D model node. onGestureStart applies the first
 * scale event, then attaches a ModelScaleGestureListener so later updates also reach applyScale.
 * The scale is clamped to bounds tied to the view helper's baseScale. The helper's isDragging and
 * isAnimating flags record whether the pinch went 10% above or below base, so a haptic tick can
 * fire on the way back.
 */
package com.library.zomato.ordering.smartmenu

import android.util.TypedValue
import android.view.HapticFeedbackConstants
import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.GestureRecognizer
import com.library.zomato.ordering.smartmenu.gesture.ScaleGesture
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.SceneView
import io.github.sceneview.node.ModelNode

class ModelScaleHandler(private val modelNode: ModelNode?, private val viewHelper: SmartMenuViewHelper, private val sceneView: SceneView?) : GestureRecognizer.GestureStartCallback {
    override fun onGestureStart(gestureEvent: GestureEvent) {
        gestureEvent as ScaleGesture
        applyScale(gestureEvent)
        gestureEvent.listener = ModelScaleGestureListener(this)
    }

    fun applyScale(gestureEvent: ScaleGesture) {
        if (modelNode != null) {
            val baseScale = modelNode.scale.x
            // The span change is measured in inches: at 400 px per inch, a 40 px spread gives
            // factor = scale.x × 1.1.
            val factor = baseScale * (1 + gestureEvent.spanDelta / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1F, gestureEvent.pointerHelper.displayMetrics))
            var newScale = Float3(factor)
            // Both bounds scale with baseScale, and each axis is clamped separately, though all
            // three start equal.
            val minScaleFactor = (modelNode.n * viewHelper.baseScale)
            val maxScaleFactor = (modelNode.o * viewHelper.baseScale)
            var nodeScaleX = newScale.x
            var nodeScaleY = newScale.y
            var nodeScaleZ = newScale.z
            if (nodeScaleX < minScaleFactor) nodeScaleX = minScaleFactor else if (nodeScaleX > maxScaleFactor) nodeScaleX = maxScaleFactor
            if (nodeScaleY < minScaleFactor) nodeScaleY = minScaleFactor else if (nodeScaleY > maxScaleFactor) nodeScaleY = maxScaleFactor
            if (nodeScaleZ < minScaleFactor) nodeScaleZ = minScaleFactor else if (nodeScaleZ > maxScaleFactor) nodeScaleZ = maxScaleFactor
            newScale = Float3(nodeScaleX, nodeScaleY, nodeScaleZ)
            modelNode.scale = newScale

            //Haptic Feedback
            if (modelNode.scale.x * 100f >= 110.times(viewHelper.baseScale)) {
                viewHelper.isAnimating = true
                viewHelper.isDragging = false
            }

            if (modelNode.scale.x * 100f <= (90.times(viewHelper.baseScale))) {
                viewHelper.isDragging = true
                viewHelper.isAnimating = false
            }
            // Fires on returning to base after crossing ±10%. With baseScale 1, growing to 1.1
            // sets the flags, and shrinking until the truncated value is 100 vibrates and resets
            // both flags to null.
            if (viewHelper.isDragging != viewHelper.isAnimating && ((modelNode.scale.x * 100f).toInt() == (100.times(viewHelper.baseScale)).toInt())) {
                sceneView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewHelper.isDragging = null
                viewHelper.isAnimating = null
            }

        }
    }
}
