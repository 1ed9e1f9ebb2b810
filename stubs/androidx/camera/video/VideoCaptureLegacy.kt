// Stands in for CameraX's legacy video capture (not in the served camera-video 1.5.3); no camera runs here, so its posted steps (E, J) do nothing.
package androidx.camera.video

open class VideoCaptureLegacy {
    open fun E() {
    }

    open fun J() {
    }
}
