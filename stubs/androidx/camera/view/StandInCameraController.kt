// Plain stand-in for a CameraX camera controller (no camera device runs here): h is the bound camera,
// whose info a() publishes the zoom state i() and whose control b() sets the zoom ratio a(ratio).
package androidx.camera.view

import androidx.camera.core.n1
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
        }
    }

    private class Zoom(private val ratio: Float) : n1 {
        override fun c(): Float = ratio
    }
}
