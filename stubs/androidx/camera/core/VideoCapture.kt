// Stands in for CameraX's old VideoCapture (dropped from the served CameraX 1.5.3): the audio side of a recording,
// its recorder G (buffer size H), encoder y (output info q), muxer B (started flag C, lock m, track indices E audio
// and D video), the recording flag I, the stop request o and the encoder-stopped flag n; K writes one encoded buffer;
// and its saved-video callback wrapper, which hands a recording's results to the app's callback.
package androidx.camera.core

import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaMuxer
import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean

class VideoCapture(
    @JvmField var G: AudioRecord,
    @JvmField var H: Int,
    @JvmField var y: MediaCodec,
    @JvmField var B: MediaMuxer,
) {
    @JvmField val m = Any()
    @JvmField val n = AtomicBoolean(false)
    @JvmField val o = AtomicBoolean(false)
    @JvmField val q = MediaCodec.BufferInfo()
    @JvmField val C = AtomicBoolean(false)
    @JvmField var D = -1
    @JvmField var E = -1

    @Volatile
    @JvmField
    var I = false

    /** Hears a failed recording: its error code, message and cause. */
    fun interface c_2 {
        fun b(videoCaptureError: Int, message: String, cause: Throwable?)
    }

    class OutputFileResults(val savedUri: Uri?)

    fun interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)
    }

    class VideoSavedCallbackWrapper(@JvmField val mOnVideoSavedCallback: OnVideoSavedCallback)

    /**
     * Writes the encoder's output buffer [index] to the audio track once the muxer runs, releases it, and tells
     * whether it ended the stream.
     */
    fun K(index: Int): Boolean {
        val buffer = y.getOutputBuffer(index)
        if (buffer != null && E >= 0 && C.get() && q.size > 0) {
            buffer.position(q.offset)
            buffer.limit(q.offset + q.size)
            synchronized(m) {
                B.writeSampleData(E, buffer, q)
            }
        }
        y.releaseOutputBuffer(index, false)
        return (q.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
    }
}
