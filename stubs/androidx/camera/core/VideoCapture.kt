// Stands in for CameraX's old VideoCapture use case, which the served CameraX 1.5.3 no longer has: only its
// saved-video callback wrapper, which hands a recording's results to the app's callback.
package androidx.camera.core

import android.net.Uri

class VideoCapture {
    class OutputFileResults(val savedUri: Uri?)

    fun interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)
    }

    class VideoSavedCallbackWrapper(@JvmField val mOnVideoSavedCallback: OnVideoSavedCallback)
}
