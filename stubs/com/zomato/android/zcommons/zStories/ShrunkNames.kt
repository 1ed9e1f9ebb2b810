// Stands in for the shrunk member names of ExoPlayer that the stories' click handler calls.
package com.zomato.android.zcommons.zStories

import com.google.android.exoplayer2.ExoPlayer

/** ExoPlayer.G: the player's volume, 0 when muted. */
val ExoPlayer.G: Float get() = volume
