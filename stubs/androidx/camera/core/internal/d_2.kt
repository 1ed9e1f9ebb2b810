// Stands in for the merged lambda under its shrunk name (d_2) that a provided preview surface hands
// CameraX: once the camera is done with the surface, the surface and its texture are released.
package androidx.camera.core.internal

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

class d_2(private val surfaceTexture: SurfaceTexture, private val surface: Surface) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surface.release()
        surfaceTexture.release()
    }
}
