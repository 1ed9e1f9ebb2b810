package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.VideoConfig

/**
 * One video's player: an ExoPlayer made by [prepare] for [uri], started from [playbackInfo], that
 * tells its [listenerHolder]'s listeners when it plays or stops, buffers, and ends.
 */
class ZExoPlayerViewHelper(
    val uri: Uri?,
    val videoConfig: VideoConfig?,
    val playbackInfo: PlaybackInfo?,
) {
    /** What a player's listeners hear. */
    interface EventListener {
        fun onStateUpdated(value: Boolean)
        fun onBufferingChanged(isBuffering: Boolean)
        fun videoPlaybackEnded()
    }

    class ListenerHolder {
        val listeners: MutableSet<EventListener> = LinkedHashSet()
    }

    class PlayableWrapper {
        var player: ExoPlayer? = null
            internal set
    }

    val listenerHolder = ListenerHolder()
    val playableWrapper = PlayableWrapper()

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            listenerHolder.listeners.toList().forEach { it.onStateUpdated(isPlaying) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val listeners = listenerHolder.listeners.toList()
            listeners.forEach { it.onBufferingChanged(playbackState == Player.STATE_BUFFERING) }
            if (playbackState == Player.STATE_ENDED) listeners.forEach { it.videoPlaybackEnded() }
        }
    }

    /** Makes the player (once) and loads the video, at the saved position when there is one. */
    fun prepare(context: Context): ExoPlayer {
        playableWrapper.player?.let { return it }
        val player = ExoPlayer.Builder(context).build()
        uri?.let { player.setMediaItem(MediaItem.fromUri(it)) }
        val start = playbackInfo?.b?.takeIf { it != PlaybackInfo.TIME_UNSET }
            ?: videoConfig?.startVideoTime?.toLong()
        start?.let { player.seekTo(it) }
        player.addListener(playerListener)
        player.prepare()
        playableWrapper.player = player
        return player
    }

    fun isPlaying(): Boolean = playableWrapper.player?.isPlaying == true

    fun play() {
        playableWrapper.player?.play()
    }

    fun pause() {
        playableWrapper.player?.pause()
    }

    fun seekTo(position: Long) {
        playableWrapper.player?.seekTo(position)
    }

    fun setVolume(volume: Float) {
        playableWrapper.player?.volume = volume
    }

    /** The video's length in ms, or -1 while unknown. */
    fun getDuration(): Long = playableWrapper.player?.duration?.takeIf { it != C.TIME_UNSET } ?: -1L

    /** Where playback stands now (window, position); unset before the player is made. */
    fun getLatestPlaybackInfo(): PlaybackInfo {
        val player = playableWrapper.player ?: return PlaybackInfo()
        return PlaybackInfo(player.currentMediaItemIndex, player.currentPosition)
    }

    fun release() {
        playableWrapper.player?.let {
            it.removeListener(playerListener)
            it.release()
        }
        playableWrapper.player = null
    }

    class Builder {
        var uri: Uri? = null
        var videoConfig: VideoConfig? = null
        var playbackInfo: PlaybackInfo? = null

        fun build(): ZExoPlayerViewHelper = ZExoPlayerViewHelper(uri, videoConfig, playbackInfo)
    }
}
