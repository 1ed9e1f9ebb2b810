// Stands in for a CameraX camera2 internal under its shrunk name (l2); no camera runs here, so its posted step (q) does nothing.
package androidx.camera.camera2.internal

open class l2 {
    open fun q(instance: l2) {
    }
}
