// Stands in for ExoPlayer's RTSP media period under its shrunk name (j_2); the build has no RTSP
// module (no registry serves it). Its listener type b_2 (an interleaved channel's data listener) is
// implemented by merged app listeners that call none of its members. d is its RTSP client, whose
// message channel i keeps those listeners by channel (c); t says RTP runs over the RTSP connection;
// e asks to set the tracks up, which no server here answers, so it only counts the asks; c_2 is one
// RTP load, c its transport once ready.
// a(channel) is a step the channel posts to itself; no RTSP session runs here, so it has nothing to do. a_2 is the
// session listener that its RTSP client (h_2) tells of a failed request.
package com.google.android.exoplayer2.source.rtsp

class j_2 {
    interface b_2

    /** Its session listener: b hears that a request of the session failed, with why. */
    fun interface a_2 {
        fun b(message: String, cause: Throwable?)
    }

    @JvmField val d = Client()
    @JvmField var t: Boolean = false
    @JvmField var setupRequests: Int = 0

    fun e() {
        setupRequests++
    }

    class Client {
        @JvmField val i = MessageChannel()
    }

    class MessageChannel {
        @JvmField val c = HashMap<Int, b_2>()
    }

    class c_2(@JvmField val `this$0`: j_2) {
        @JvmField var c: String? = null
    }

    companion object {
        @JvmStatic
        fun a(channel: j_2) {
        }
    }
}
