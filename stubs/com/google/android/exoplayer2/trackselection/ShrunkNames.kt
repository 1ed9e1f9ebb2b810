// Stands in for ExoPlayer's TrackSelectionArray under its shrunk name (g_2).
package com.google.android.exoplayer2.trackselection

typealias g_2 = TrackSelectionArray
