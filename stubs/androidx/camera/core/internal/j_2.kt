// Stands in for CameraX's YUV-to-JPEG processor under its shrunk name (j_2), which the served CameraX
// no longer holds: b guards i, the completer its close finishes.
package androidx.camera.core.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class j_2 {
    @JvmField
    val b = Any()

    @JvmField
    var i: CallbackToFutureAdapter.Completer<*>? = null
}
