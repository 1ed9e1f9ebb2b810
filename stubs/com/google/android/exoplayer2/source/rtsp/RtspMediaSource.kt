// Stands in for ExoPlayer's RTSP media source (the RTSP module, exoplayer-rtsp, is not served): only its playback
// error, which an RTSP session's failures are reported as.
package com.google.android.exoplayer2.source.rtsp

import java.io.IOException

class RtspMediaSource {
    class RtspPlaybackException : IOException {
        constructor(message: String) : super(message)
        constructor(cause: Throwable) : super(cause)
    }
}
