// Stands in for ExoPlayer's SDP parser under its shrunk name (t) (the RTSP module, exoplayer-rtsp, is not served):
// a reads an SDP body, one "x=value" line a field, into a SessionDescription; a malformed line is a ParserException.
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.ParserException

object t {
    @JvmStatic
    fun a(body: String): SessionDescription {
        var sessionName: String? = null
        val sessionAttributes = LinkedHashMap<String, String>()
        val media = ArrayList<SessionDescription.Media>()
        var mediaLine: String? = null
        var mediaAttributes = LinkedHashMap<String, String>()
        for (line in body.split(Regex("\r?\n"))) {
            if (line.isEmpty()) continue
            if (line.length < 2 || line[1] != '=') throw ParserException.createForMalformedManifest("Malformed SDP line: $line", null)
            val value = line.substring(2)
            when (line[0]) {
                's' -> sessionName = value
                'm' -> {
                    mediaLine?.let { media.add(SessionDescription.Media(it, mediaAttributes)) }
                    mediaLine = value
                    mediaAttributes = LinkedHashMap()
                }
                'a' -> {
                    val colon = value.indexOf(':')
                    val name = if (colon < 0) value else value.substring(0, colon)
                    val attributeValue = if (colon < 0) "" else value.substring(colon + 1)
                    (if (mediaLine == null) sessionAttributes else mediaAttributes)[name] = attributeValue
                }
            }
        }
        mediaLine?.let { media.add(SessionDescription.Media(it, mediaAttributes)) }
        return SessionDescription(sessionName, sessionAttributes, media)
    }
}
