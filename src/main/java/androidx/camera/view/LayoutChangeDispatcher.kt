package androidx.camera.view

import android.view.View
import com.zomato.ui.lib.utils.rv.pulltorefresh.DragAndPullHandler

/**
 * Layout listener whose type picks the handler; target is cast per type.
 */
class LayoutChangeDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            0 -> {
                val previewView = target as PreviewView
                // Only a change in width or height counts; a move at the same size does nothing.
                val sizeChanged = right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop
                if (sizeChanged) {
                    previewView.redrawPreview()
                    // The controller is attached only after the redraw.
                    // attachToControllerIfReady is private in the served camera-view, so it is reached reflectively.
                    PreviewView::class.java.getDeclaredMethod("attachToControllerIfReady", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(previewView, true)
                }
            }
            else -> {
                target as DragAndPullHandler
                // The sizes are read but not stored.
                view.height
                view.width
            }
        }
    }
}
