package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.MoveGestureEvent
import com.library.zomato.ordering.smartmenu.gesture.MoveGestureRecognizer
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import io.github.sceneview.node.ModelNode

/**
 * One-finger moves turn [node]. In the 3D scene they go to GestureStartListener (pitch, yaw and
 * fling); elsewhere (the AR scene) a horizontal move only turns the model about its upright axis.
 */
class ModelRotateListener(
    private val node: ModelNode?,
    private val helper: SmartMenuViewHelper,
) : MoveGestureRecognizer.GestureStartCallback {
    override fun onGestureStarted(gesture: GestureEvent) {
        if (helper is SmartMenu3dViewHelper) {
            GestureStartListener(helper).onGestureStarted(gesture)
            return
        }
        gesture as MoveGestureEvent
        var lastX = gesture.position.values[0]
        gesture.listener = object : GestureEvent.GestureChangeListener {
            override fun onGestureUpdated(gestureEvent: GestureEvent) {
                val x = (gestureEvent as MoveGestureEvent).position.values[0]
                val amount = (x - lastX) / 8
                node?.let { it.F = it.F * Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), amount) }
                helper.rotationAngle += -(amount.mod(360f))
                lastX = x
            }
        }
    }
}
