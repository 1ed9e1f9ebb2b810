// Stands in for ExoPlayer's RTSP track timing under its shrunk name (s) (the RTSP module, exoplayer-rtsp, is not
// served): a track's uri, its first RTP sequence number and timestamp; a parses an RTP-Info header
// ("url=trackID=1;seq=45102;rtptime=12345, url=...") against the session's uri.
package com.google.android.exoplayer2.source.rtsp

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.common.collect.ImmutableList

class s(@JvmField val uri: Uri, @JvmField val sequenceNumber: Int, @JvmField val rtpTimestamp: Long) {
    companion object {
        @JvmStatic
        fun a(sessionUri: Uri, rtpInfo: String): ImmutableList<s> {
            val timings = ImmutableList.builder<s>()
            for (perTrack in rtpInfo.split(",")) {
                var uri: Uri? = null
                var sequenceNumber = C.INDEX_UNSET
                var rtpTimestamp = C.TIME_UNSET
                for (attribute in perTrack.trim().split(";")) {
                    val equals = attribute.indexOf('=')
                    if (equals <= 0) throw ParserException.createForMalformedManifest(attribute, null)
                    val value = attribute.substring(equals + 1)
                    try {
                        when (attribute.substring(0, equals).trim()) {
                            "url" -> uri = resolve(sessionUri, value)
                            "seq" -> sequenceNumber = value.toInt()
                            "rtptime" -> rtpTimestamp = value.toLong()
                            else -> throw ParserException.createForMalformedManifest(attribute, null)
                        }
                    } catch (e: NumberFormatException) {
                        throw ParserException.createForMalformedManifest(attribute, e)
                    }
                }
                if (uri == null || (sequenceNumber == C.INDEX_UNSET && rtpTimestamp == C.TIME_UNSET)) {
                    throw ParserException.createForMalformedManifest(perTrack, null)
                }
                timings.add(s(uri, sequenceNumber, rtpTimestamp))
            }
            return timings.build()
        }

        /** A track url is absolute, or relative to the session's uri. */
        private fun resolve(sessionUri: Uri, url: String): Uri {
            val uri = Uri.parse(url)
            if (uri.isAbsolute) return uri
            return sessionUri.buildUpon().appendEncodedPath(url).build()
        }
    }
}
