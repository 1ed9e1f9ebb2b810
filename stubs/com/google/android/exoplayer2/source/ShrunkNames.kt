// Stands in for ExoPlayer's TrackGroupArray under its shrunk name (m0).
package com.google.android.exoplayer2.source

typealias m0 = TrackGroupArray

// ExoPlayer's TrackGroup under its shrunk name (l0).
typealias l0 = TrackGroup
