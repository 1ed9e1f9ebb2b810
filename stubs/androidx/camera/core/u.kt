// Stands in for CameraX's capture processor pipeline under its shrunk name (u), which the served CameraX
// no longer holds: g guards j, the completer its close finishes.
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter

class u {
    @JvmField
    val g = Any()

    @JvmField
    var j: CallbackToFutureAdapter.Completer<*>? = null
}
