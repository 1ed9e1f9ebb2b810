// Stands in for ExoPlayer's RTSP client under its shrunk name (h_2) (the RTSP module, exoplayer-rtsp, is not served):
// a is its session info listener (told when a request fails), c its user agent, d whether messages are logged, h
// the session's uri (without user info) and j its user info, k the session id, m the server's authentication
// challenge and p whether a request was retried with it, n its state (-1 unset, 0 init, 1 ready, 2 playing), l the
// keep-alive marker once playing, q_2 the pending seek position in us. g sends requests (f holds them by CSeq until
// answered) over the message channel i, which writes each message's lines to its output. b_2 hears the server's
// replies: a a DESCRIBE reply (its media tracks are queued for SETUP), b a PLAY reply. c sets up the next queued
// track, f asks to play from a position in ms; b reports an error to the session info listener.
package com.google.android.exoplayer2.source.rtsp

import android.net.Uri
import android.util.SparseArray
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableMap
import java.io.OutputStream

class h_2(@JvmField val a: Any?, @JvmField val c: String, uri: Uri, @JvmField val d: Boolean) {
    @JvmField var h: Uri = l_2.d(uri)
    @JvmField var j: l_2.UserInfo? = l_2.b(uri)
    @JvmField var k: String? = null
    @JvmField var m: l_2.AuthenticationInfo? = null
    @JvmField var p: Boolean = false
    @JvmField var n: Int = -1
    @JvmField var l: Any? = null
    @JvmField var q_2: Long = C.TIME_UNSET
    @JvmField val f = SparseArray<o>()
    @JvmField val i = MessageChannel()
    @JvmField val g = MessageSender(this)

    /** The tracks still to set up, and the last DESCRIBE and PLAY replies. */
    @JvmField val pendingSetups = ArrayDeque<Uri>()
    @JvmField var sessionDescription: SessionDescription? = null
    @JvmField var playResponse: n? = null

    fun c() {
        val track = pendingSetups.removeFirstOrNull() ?: return
        g.c(g.a(10, k, ImmutableMap.of("Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"), track))
    }

    fun f(offsetMs: Long) {
        val start = Util.formatInvariant("npt=%.3f-", offsetMs / 1000.0)
        g.c(g.a(6, k, ImmutableMap.of("Range", start), h))
    }

    /** Writes each message's lines, CRLF-separated, to [output]; the messages sent are kept in order. */
    class MessageChannel {
        @JvmField var output: OutputStream? = null
        @JvmField val sent = ArrayList<List<String>>()

        fun c(lines: List<String>) {
            sent.add(lines)
            output?.let {
                it.write(lines.joinToString(l_2.h).toByteArray(Charsets.UTF_8))
                it.flush()
            }
        }
    }

    /** Builds requests (a, numbering them from CSeq [a]), sends them (c) and resends the last one (b). */
    class MessageSender(@JvmField val `this$0`: h_2) {
        @JvmField var a: Int = 0
        private var lastRequest: o? = null

        fun a(method: Int, sessionId: String?, headers: Map<String, String>, uri: Uri): o {
            val builder = RtspHeaders.Builder(`this$0`.c, sessionId, a++)
            for ((name, value) in headers) builder.a.put(name, value)
            `this$0`.m?.let { builder.a.put("Authorization", it.scheme + " realm=\"" + it.realm + "\"") }
            return o(uri, method, RtspHeaders(builder), "")
        }

        fun c(request: o) {
            val cseq = request.c.b("CSeq")!!.toInt()
            `this$0`.f.put(cseq, request)
            lastRequest = request
            val lines = ArrayList<String>()
            lines.add(l_2.e(request.b) + " " + request.a + " RTSP/1.0")
            for (name in request.c.a.keySet()) for (value in request.c.a.get(name)) lines.add("$name: $value")
            lines.add("")
            lines.add(request.d)
            `this$0`.i.c(lines)
        }

        fun b() {
            val request = lastRequest ?: return
            val headers = LinkedHashMap<String, String>()
            for (name in request.c.a.keySet()) {
                if (name != "CSeq" && name != "User-Agent" && name != "Session" && name != "Authorization") {
                    headers[name] = request.c.a.get(name).first()
                }
            }
            c(a(request.b, `this$0`.k, headers, request.a))
        }
    }

    class b_2(@JvmField val `this$0`: h_2) {
        fun a(describeResponse: i_2) {
            val client = `this$0`
            client.sessionDescription = describeResponse.b
            client.n = 0
            for (media in describeResponse.b.media) {
                val control = media.attributes["control"] ?: continue
                val track = Uri.parse(control)
                client.pendingSetups.addLast(if (track.isAbsolute) track else client.h.buildUpon().appendEncodedPath(control).build())
            }
            client.c()
        }

        fun b(response: n) {
            val client = `this$0`
            client.n = 2
            if (client.l == null) client.l = Any()
            client.q_2 = C.TIME_UNSET
            client.playResponse = response
        }
    }

    companion object {
        @JvmStatic
        fun b(client: h_2, error: RtspMediaSource.RtspPlaybackException) {
            (client.a as? j_2.a_2)?.b(error.message ?: "", error)
        }
    }
}
