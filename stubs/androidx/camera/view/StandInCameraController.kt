// Plain stand-in for a CameraX camera controller (no camera device runs here): h is the bound camera,
// whose info a() publishes the zoom state i() and whose control b() sets the zoom ratio a(ratio) and focuses d(action).
package androidx.camera.view

import androidx.camera.core.n1
import androidx.camera.core.w
import androidx.camera.core.x
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class StandInCameraController(var h: Camera? = Camera()) {

    class Camera(val minZoomRatio: Float = 1f, val maxZoomRatio: Float = 10f) {
        private val zoom = MutableLiveData<n1>(Zoom(minZoomRatio))
        private val info = Info()
        private val control = Control()

        fun a(): Info = info
        fun b(): Control = control

        inner class Info {
            fun i(): LiveData<n1> = zoom
        }

        inner class Control {
            /** Sets the zoom ratio, kept within what the camera supports. */
            fun a(ratio: Float) {
                zoom.value = Zoom(ratio.coerceIn(minZoomRatio, maxZoomRatio))
            }

            /** The last focus asked for, or null. */
            var lastFocus: w? = null

            /** Focuses on the action's point: the stand-in camera focuses on any point within its frame. */
            fun d(action: w): ListenableFuture<x> {
                lastFocus = action
                val p = action.point
                return Futures.immediateFuture(x(p.x in 0f..1f && p.y in 0f..1f))
            }
        }
    }

    private class Zoom(private val ratio: Float) : n1 {
        override fun c(): Float = ratio
    }
}
