/*
 * Keeps one MediaPlayer and the uri it was built for. play either resumes that player or releases
 * it and builds a new one. A main-thread tick publishes progress and reposts itself every 100 ms
 * while the state is PLAYING. pause, the completion listener and release each remove the tick, so
 * it stops with playback.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Plays one chat audio at a time: its state ([PLAYING] while it plays) and its progress in percent,
 * updated while it plays; another audio replaces the current one, the same one resumes.
 */
class ChatSdkAudioPlayerViewModel : ViewModel() {

    companion object {
        const val IDLE = 0
        const val PLAYING = 1
        const val PAUSED = 2
        const val COMPLETED = 3
        private const val PROGRESS_TICK_MS = 100L
    }

    val playbackState = MutableLiveData(IDLE)
    val playbackProgress = MutableLiveData(0)

    private var player: MediaPlayer? = null
    private var playingUri: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val progressTick = object : Runnable {
        override fun run() {
            val p = player ?: return
            // Progress is position times 100 over duration, clamped to 0–100: 30 s into a 120 s
            // clip gives 25. A duration of zero or less is skipped, which avoids dividing by zero.
            if (p.duration > 0) playbackProgress.value = (p.currentPosition * 100 / p.duration).coerceIn(0, 100)
            if (playbackState.value == PLAYING) handler.postDelayed(this, PROGRESS_TICK_MS)
        }
    }

    fun play(context: Context, uri: String) {
        val current = player
        // Only a paused player for the same uri resumes; a completed player, or one for another
        // uri, is rebuilt from the start.
        if (current != null && uri == playingUri && playbackState.value == PAUSED) {
            current.start()
        } else {
            release()
            player = MediaPlayer().apply {
                try {
                    setDataSource(context, Uri.parse(uri))
                    setOnCompletionListener {
                        handler.removeCallbacks(progressTick)
                        playbackProgress.value = 100
                        playbackState.value = COMPLETED
                    }
                    prepare()
                    start()
                } catch (e: Exception) {
                    // On failure the new player is released and the exception rethrown. player
                    // stays null, because release() cleared it and the assignment never runs.
                    this.release()
                    throw e
                }
            }
            playingUri = uri
            playbackProgress.value = 0
        }
        playbackState.value = PLAYING
        handler.post(progressTick)
    }

    fun pause() {
        val p = player ?: return
        if (playbackState.value != PLAYING) return
        p.pause()
        handler.removeCallbacks(progressTick)
        playbackState.value = PAUSED
    }

    /** The tile's play/pause button: playing audio pauses, audio paused or ended plays again. */
    fun onPlayPauseClicked() {
        val p = player ?: return
        if (playbackState.value == PLAYING) {
            pause()
        } else {
            // This also replays a COMPLETED player, since MediaPlayer.start after completion plays
            // again from the beginning.
            p.start()
            playbackState.value = PLAYING
            handler.post(progressTick)
        }
    }

    private fun release() {
        handler.removeCallbacks(progressTick)
        player?.release()
        player = null
        playingUri = null
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }
}
