// Stands in for the TracksInfo of older ExoPlayer releases (the build's 2.19 has Tracks in its place):
// the track groups a player holds.
package com.google.android.exoplayer2

class TracksInfo(val tracks: Tracks)
