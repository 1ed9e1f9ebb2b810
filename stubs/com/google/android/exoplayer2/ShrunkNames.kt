// Stands in for ExoPlayer classes under the shrunk names that the player-event files use (m DeviceInfo, e1 and s0 PlaybackParameters).
package com.google.android.exoplayer2

typealias m = DeviceInfo

typealias e1 = PlaybackParameters

typealias s0 = PlaybackParameters
