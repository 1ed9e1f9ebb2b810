// Stands in for ExoPlayer's player implementation under its shrunk name (e0), as the merged
// listeners read it: F is the current media metadata, G the playlist's, E
// the available commands.
package com.google.android.exoplayer2

class e0 {
    @JvmField
    var F: MediaMetadata = MediaMetadata.EMPTY

    @JvmField
    var G: MediaMetadata = MediaMetadata.EMPTY

    @JvmField
    var E: Player.Commands = Player.Commands.EMPTY
}
