// Stands in for CameraX's ZoomState under its shrunk name (n1): c() is the current zoom ratio.
package androidx.camera.core

interface n1 {
    fun c(): Float
}
