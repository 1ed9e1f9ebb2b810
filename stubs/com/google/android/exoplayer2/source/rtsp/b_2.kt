// Stands in for ExoPlayer's RTP data channel under its shrunk name (b_2); the build has no RTSP module:
// l is its interleaved data listener (none for a UDP channel), d its local port.
package com.google.android.exoplayer2.source.rtsp

interface b_2 {
    fun l(): j_2.b_2?

    fun d(): Int
}
