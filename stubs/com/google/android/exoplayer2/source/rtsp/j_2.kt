// Stands in for ExoPlayer's RTSP message channel under its shrunk name (j_2); the build has no RTSP
// module. Its listener type b_2 is implemented by merged app listeners that call none of its members.
// a(channel) is a step the channel posts to itself; no RTSP session runs here, so it has nothing to do.
package com.google.android.exoplayer2.source.rtsp

class j_2 {
    interface b_2

    companion object {
        @JvmStatic
        fun a(channel: j_2) {
        }
    }
}
