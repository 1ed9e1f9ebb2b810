// Stands in for ExoPlayer's RTSP messages under their shrunk names (the RTSP module, exoplayer-rtsp, is not served):
// o a request (uri a, method b, headers c, body d), p a response (status a, headers b, body c), and the parsed
// replies: i_2 to DESCRIBE (its session description b), m to OPTIONS (the methods a the server takes), n to PLAY
// (its timing b and its tracks' timings c), r to SETUP (its session header a and transport c).
package com.google.android.exoplayer2.source.rtsp

import android.net.Uri
import com.google.common.collect.ImmutableList

class o(@JvmField val a: Uri, @JvmField val b: Int, @JvmField val c: RtspHeaders, @JvmField val d: String)

class p(@JvmField val a: Int, @JvmField val b: RtspHeaders, @JvmField val c: String) {
    constructor(status: Int, headers: RtspHeaders) : this(status, headers, "")
}

class i_2(@JvmField val a: Int, @JvmField val b: SessionDescription)

class m(@JvmField val status: Int, @JvmField val a: List<Int>)

class n(@JvmField val a: Int, @JvmField val b: q, @JvmField val c: List<s>)

class r(@JvmField val status: Int, @JvmField val a: l_2.b_2, @JvmField val c: String)
