// Stands in for ExoPlayer's RTSP headers (the RTSP module, exoplayer-rtsp, is not served): a holds each header's
// values by name, in the order they came; b gives a header's first value, its name matched case-insensitively.
package com.google.android.exoplayer2.source.rtsp

import com.google.common.collect.ImmutableListMultimap

class RtspHeaders(builder: Builder) {
    @JvmField val a: ImmutableListMultimap<String, String> = builder.a.build()

    fun b(headerName: String): String? {
        val name = a.keySet().firstOrNull { it.equals(headerName, ignoreCase = true) } ?: return null
        return a.get(name).firstOrNull()
    }

    /** Collects headers: b adds "Name: value" lines; the second form starts with a request's own three. */
    class Builder() {
        @JvmField val a: ImmutableListMultimap.Builder<String, String> = ImmutableListMultimap.builder()

        constructor(userAgent: String, sessionId: String?, cseq: Int) : this() {
            a.put("User-Agent", userAgent)
            a.put("CSeq", cseq.toString())
            if (sessionId != null) a.put("Session", sessionId)
        }

        fun b(lines: List<String>): Builder {
            for (line in lines) {
                val colon = line.indexOf(':')
                if (colon > 0) a.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
            }
            return this
        }
    }
}
