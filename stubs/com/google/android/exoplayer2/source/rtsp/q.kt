// Stands in for ExoPlayer's RTSP session timing under its shrunk name (q) (the RTSP module, exoplayer-rtsp, is not
// served): the play range in ms (b to end, end unset for a live stream); a parses a Range header ("npt=10.5-20",
// "npt=now-"), c is the default (from 0, open-ended).
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException

class q(@JvmField val b: Long, @JvmField val end: Long) {
    companion object {
        @JvmField val c = q(0, C.TIME_UNSET)

        private val NPT_RANGE = Regex("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?")

        @JvmStatic
        fun a(range: String): q {
            val match = NPT_RANGE.matchEntire(range.trim())
                ?: throw ParserException.createForMalformedManifest(range, null)
            val start = match.groupValues[1]
            val startMs = if (start == "now") 0L else (start.toFloat() * 1000).toLong()
            val end = match.groupValues[2]
            val endMs = if (end.isEmpty()) C.TIME_UNSET else (end.toFloat() * 1000).toLong()
            if (endMs != C.TIME_UNSET && endMs < startMs) throw ParserException.createForMalformedManifest(range, null)
            return q(startMs, endMs)
        }
    }
}
