package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.data.media.AudioMediaData

/**
 * The player behind an audio button: it plays one clip at a time and reports its state
 * ([AudioFab.STATE_IDLE], [AudioFab.STATE_PLAYING], [AudioFab.STATE_PAUSED]).
 */
interface AudioPlayerCallbacks {
    fun setAudio(data: AudioMediaData)
    fun play()
    fun pause()
    fun getAudioState(): LiveData<Int>
}
