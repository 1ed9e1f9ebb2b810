/*
 * Sets up the tracking of each move gesture on the 3D model. It records where the gesture started.
 * It saves the model node's rotation F as initialRotation the first time only. It then attaches a
 * ModelGestureListener that rotates the model as later gesture updates arrive.
 */
package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.MoveGestureEvent
import com.library.zomato.ordering.smartmenu.gesture.MoveGestureRecognizer
import kotlin.jvm.internal.Ref

class GestureStartListener(
    private val smartMenu3dViewHelper: SmartMenu3dViewHelper
): MoveGestureRecognizer.GestureStartCallback {
    override fun onGestureStarted(gesture: GestureEvent) {
        // The cast throws ClassCastException for any other gesture type, so this callback must
        // only be registered on the move gesture recognizer.
        gesture as MoveGestureEvent
        val location = gesture.position.values
        val initialX = location[0]
        val initialY = location[1]
        // The last position is boxed in FloatRefs so that ModelGestureListener can advance the
        // same values on every update.
        val lastX = Ref.FloatRef()
        lastX.element = gesture.position.values[0]
        val lastY = Ref.FloatRef()
        lastY.element = gesture.position.values[1]
        // Once initialRotation is set, later gestures keep that first rotation instead of
        // overwriting it.
        if (smartMenu3dViewHelper.initialRotation == null)
            smartMenu3dViewHelper.initialRotation = smartMenu3dViewHelper.modelNode?.F
        gesture.listener = ModelGestureListener(smartMenu3dViewHelper, initialX, lastX, lastY)
    }

}
