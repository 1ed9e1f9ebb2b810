package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.GestureRecognizer

/** A pinch in the 3D scene scales its current model within the node's limits (ModelScaleHandler). */
class ModelPinchListener(private val helper: SmartMenu3dViewHelper) : GestureRecognizer.GestureStartCallback {
    override fun onGestureStart(gestureEvent: GestureEvent) {
        ModelScaleHandler(helper.modelNode, helper, helper.sceneView).onGestureStart(gestureEvent)
    }
}
