/*
 * Wraps one MediaPlayer and mirrors its state into live data for the views. playAudio creates or
 * resumes the player and starts a main-thread ticker that posts the position every 100 ms.
 * Pausing, completion and releasePlayer stop that ticker. setState writes both the state and the
 * event live data, so each change reaches both. As the seek bar's listener, it seeks the player on
 * user drags, and onCleared releases the player.
 */
package com.zomato.android.zcommons.viewModels

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.logging.CommonsLogger

/**
 * Plays one audio file at a time. The player state is [STATE_IDLE] (paused or not started),
 * [STATE_PLAYING] or [STATE_NO_AUDIO]; the seek bar follows the position in milliseconds.
 */
abstract class BaseAudioPlayerViewModel : ViewModel(), SeekBar.OnSeekBarChangeListener {

    private var player: MediaPlayer? = null
    private var audioPath: String? = null
    private val handler = Handler(Looper.getMainLooper())

    private val titleText = MutableLiveData<String>()
    private val seekBarMax = MutableLiveData(0)
    private val playerState = MutableLiveData(STATE_NO_AUDIO)

    /** The playback position, in milliseconds. */
    val playerStateLD: LiveData<Int> = MutableLiveData(0)

    /** Every change of the player state. */
    val playerEventLD: LiveData<Int> = MutableLiveData()

    /** The list position whose audio plays; -1 for none. */
    val playingPosition = MutableLiveData(-1)

    fun getTitleText(): LiveData<String> = titleText

    fun getSeekBarMax(): LiveData<Int> = seekBarMax

    fun getPlayerState(): LiveData<Int> = playerState

    /**
     * Posts the position, then reposts itself only while playing, so it stops by itself after a
     * pause or at the end.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            val current = player ?: return
            (playerStateLD as MutableLiveData).value = current.currentPosition
            if (current.isPlaying) handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private fun setState(state: Int) {
        playerState.value = state
        (playerEventLD as MutableLiveData).value = state
    }

    fun setTitle(title: String?) {
        titleText.value = title ?: ""
    }

    /** Plays [path]; the same file resumes where it was paused, another one starts over. */
    fun playAudio(path: String) {
        try {
            val current = player
            // The same path with a live player resumes from the paused position without preparing
            // again.
            if (current != null && path == audioPath) {
                current.start()
            } else {
                // Any other path releases the old player first, which also clears audioPath,
                // before the new path is stored.
                releasePlayer()
                audioPath = path
                player = MediaPlayer()
                player?.apply {
                    setDataSource(path)
                    // At the end the player rewinds to 0 and the position reads 0, so the next
                    // play starts over.
                    setOnCompletionListener {
                        handler.removeCallbacks(progressTicker)
                        it.seekTo(0)
                        (playerStateLD as MutableLiveData).value = 0
                        setState(STATE_IDLE)
                    }
                    // prepare is synchronous, so the duration is known right after for the seek
                    // bar maximum.
                    prepare()
                    start()
                }
                seekBarMax.value = player?.duration ?: 0
            }
            setState(STATE_PLAYING)
            handler.post(progressTicker)
        } catch (e: Exception) {
            // Any failure while setting up or starting drops the player and reports no audio.
            CommonsLogger.logException(e)
            releasePlayer()
            setState(STATE_NO_AUDIO)
        }
    }

    /** Plays the loaded file, or pauses it while it plays. */
    fun togglePlayPause() {
        val current = player ?: return
        // Resuming goes through playAudio with the loaded path, so the state and ticker restart
        // with it.
        if (current.isPlaying) pauseAudio() else audioPath?.let { playAudio(it) }
    }

    fun pauseAudio() {
        val current = player ?: return
        if (current.isPlaying) current.pause()
        handler.removeCallbacks(progressTicker)
        setState(STATE_IDLE)
    }

    /** Stops and forgets the loaded file. */
    fun clearAudio() {
        releasePlayer()
        seekBarMax.value = 0
        (playerStateLD as MutableLiveData).value = 0
        playingPosition.value = -1
        setState(STATE_NO_AUDIO)
    }

    private fun releasePlayer() {
        handler.removeCallbacks(progressTicker)
        player?.release()
        player = null
        audioPath = null
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek; progress changes made in code are ignored, so they don't feed back
        // into the player.
        if (fromUser) player?.seekTo(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onCleared() {
        releasePlayer()
        super.onCleared()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_NO_AUDIO = 99
        private const val PROGRESS_INTERVAL_MS = 100L
    }
}
