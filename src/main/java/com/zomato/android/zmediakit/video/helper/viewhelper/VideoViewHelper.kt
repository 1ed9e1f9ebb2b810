package com.zomato.android.zmediakit.video.helper.viewhelper

import com.google.android.exoplayer2.ExoPlayer

/** A video view's controls over the player it plays through: its volume icon mutes and unmutes it. */
class VideoViewHelper(val playerHolder: PlayerHolder = PlayerHolder()) {

    /** The player the view plays through, once one is made. */
    class PlayerHolder {
        var player: ExoPlayer? = null
    }

    /** The view's playback over [playerHolder]'s player: whether it plays once ready. */
    inner class ViewModel {
        val player: ExoPlayer? get() = playerHolder.player
        var playWhenReady: Boolean = false

        fun isPlaying(): Boolean = player?.isPlaying == true

        fun startPlayback() {
            playWhenReady = true
            player?.playWhenReady = true
        }
    }

    val viewModel = ViewModel()

    /** Gets the player ready to play from where it stands. */
    fun play() {
        val player = playerHolder.player ?: return
        if (player.playbackState == com.google.android.exoplayer2.Player.STATE_IDLE) player.prepare()
    }
}
