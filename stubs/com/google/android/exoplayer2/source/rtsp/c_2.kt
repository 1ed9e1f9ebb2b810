// Stands in for ExoPlayer's RTP data loadable under its shrunk name (c_2); the build has no RTSP module:
// c is the listener told once its transport is ready.
package com.google.android.exoplayer2.source.rtsp

class c_2(@JvmField val c: Any?)
