package com.zomato.android.zmediakit.video.helper.viewhelper

import com.google.android.exoplayer2.ExoPlayer

/** A video view's controls over the player it plays through: its volume icon mutes and unmutes it. */
class VideoViewHelper(val playerHolder: PlayerHolder = PlayerHolder()) {

    /** The player the view plays through, once one is made. */
    class PlayerHolder {
        var player: ExoPlayer? = null
    }
}
