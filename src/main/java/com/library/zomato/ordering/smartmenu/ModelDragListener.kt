package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.DragGesture
import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.GestureRecognizer
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.SceneView
import io.github.sceneview.node.ModelNode

/**
 * A two-finger drag moves [node] across the scene: a drag the width of [sceneView] moves it one
 * unit sideways, one its height one unit up or down.
 */
class ModelDragListener(
    private val node: ModelNode?,
    private val helper: SmartMenuViewHelper,
    private val sceneView: SceneView,
) : GestureRecognizer.GestureStartCallback, DragHandler {
    override fun onGestureStart(gestureEvent: GestureEvent) {
        gestureEvent.listener = DragGestureListener(this)
    }

    override fun handleDrag(gesture: DragGesture) {
        val node = node ?: return
        val width = sceneView.width.takeIf { it > 0 } ?: helper.screenWidth.takeIf { it > 0 } ?: return
        val height = sceneView.height.takeIf { it > 0 } ?: helper.screenHeight.takeIf { it > 0 } ?: return
        val position = node.g ?: Float3()
        node.g = Float3(position.x + gesture.deltaX / width, position.y - gesture.deltaY / height, position.z)
    }
}
