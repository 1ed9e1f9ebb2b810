package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context
import android.net.Uri
import android.view.View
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
    /** Makes the player and the video's source; without one a plain player loads the address. */
    val creator: ZExoPlayerProvider.Creator? = null,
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

    /** The view the player is shown in, once one shows it. */
    var playerView: View? = null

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
        val player = creator?.createPlayer() ?: ExoPlayer.Builder(context).build()
        uri?.let { if (creator != null) player.setMediaSource(creator.createMediaSource(it)) else player.setMediaItem(MediaItem.fromUri(it)) }
        val start = (lastPlaybackInfo ?: playbackInfo)?.b?.takeIf { it != PlaybackInfo.TIME_UNSET }
            ?: videoConfig?.startVideoTime?.toLong()
        start?.let { player.seekTo(it) }
        player.addListener(playerListener)
        player.prepare()
        playableWrapper.player = player
        return player
    }

    fun isPlaying(): Boolean = playableWrapper.player?.isPlaying == true

    /** Whether it plays, under the name the floating video's controls ask it by. */
    fun d(): Boolean = isPlaying()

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

    /** Where playback stood at the last [update]; a player made again after [release] starts there. */
    var lastPlaybackInfo: PlaybackInfo? = null
        private set

    /** Notes where playback stands now. */
    fun update() {
        playableWrapper.player?.let { lastPlaybackInfo = getLatestPlaybackInfo() }
    }

    fun release() {
        update()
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
        /** Listens to the built player from the start. */
        var eventListener: EventListener? = null

        fun build(): ZExoPlayerViewHelper = ZExoPlayerViewHelper(uri, videoConfig, playbackInfo).also { helper ->
            eventListener?.let { helper.listenerHolder.listeners.add(it) }
        }

        /** A helper whose player and source [creator] makes. */
        fun build(creator: ZExoPlayerProvider.Creator): ZExoPlayerViewHelper =
            ZExoPlayerViewHelper(uri, videoConfig, playbackInfo, creator).also { helper ->
                eventListener?.let { helper.listenerHolder.listeners.add(it) }
            }
    }
}
