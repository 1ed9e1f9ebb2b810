// Stands in for ExoPlayer's RTSP message channel under its shrunk name (j_2); the build has no RTSP
// module. Its listener type b_2 is implemented by merged app listeners that call none of its members.
package com.google.android.exoplayer2.source.rtsp

class j_2 {
    interface b_2
}
