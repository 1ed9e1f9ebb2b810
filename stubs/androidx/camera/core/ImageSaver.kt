// Stands in for CameraX's image saver, which the served CameraX 1.5.3 no longer holds: it keeps the
// callback [f] that hears where a taken picture was saved, the options [d] of where to save it and the
// executor [e] that the callback runs on.
package androidx.camera.core

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.concurrent.Executor

class ImageSaver(
    @JvmField val f: ImageCapture.OnImageSavedCallback,
    @JvmField val d: ImageCapture.OutputFileOptions,
    @JvmField val e: Executor,
) {
    enum class SaveError { FILE_IO_FAILED }

    /** Copies [file] into the content at [uri]; false when no stream to it opens. */
    fun b(file: File, uri: Uri): Boolean {
        val out = d.contentResolver?.openOutputStream(uri) ?: return false
        out.use { a(file, it) }
        return true
    }

    /** Clears the pending mark of the row at [uri] (API 29 and later), so other apps see it. */
    fun e(uri: Uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            d.contentResolver?.update(uri, ContentValues().apply { put("is_pending", 0) }, null, null)
        }
    }

    /** Tells the callback, on the calling thread, that saving failed with [message]. */
    fun d(error: SaveError, message: String, cause: Throwable?) {
        f.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, message, cause))
    }

    companion object {
        /** Copies [file] into [out]. */
        @JvmStatic
        fun a(file: File, out: OutputStream) {
            FileInputStream(file).use { it.copyTo(out) }
        }
    }
}
