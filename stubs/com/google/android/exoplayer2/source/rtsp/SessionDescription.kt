// Stands in for ExoPlayer's RTSP session description (the RTSP module, exoplayer-rtsp, is not served): an SDP
// body's session name, its session-level attributes, and its media descriptions, each an "m=" line with the
// attributes under it (parsed by t).
package com.google.android.exoplayer2.source.rtsp

class SessionDescription(
    @JvmField val sessionName: String?,
    @JvmField val attributes: Map<String, String>,
    @JvmField val media: List<Media>,
) {
    class Media(@JvmField val mediaLine: String, @JvmField val attributes: Map<String, String>)
}
