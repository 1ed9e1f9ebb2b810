// Stand-in for CameraX's camera-device compat class under its shrunk name: b_2 holds the StateCallback [a] whose calls are handed on later.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice

class w {
    class b_2(@JvmField val a: CameraDevice.StateCallback)
}
