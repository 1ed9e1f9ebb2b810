package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingProvider

/** A screen's voice-note recorder and player: the record button's presses and what was recorded. */
interface ZCommonsViewModelDelegate : AudioRecordingProvider {
    /** The recorder's state: 0 ready, 1 while a recording is under way (a screen may add others, such as recorded). */
    val recordingStateLD: LiveData<Int>

    /** The path of the last recorded note. */
    val recordedFileLD: LiveData<out String?>

    fun onRecordButtonPressed()

    fun onRecordButtonReleased()

    fun onAudioStateChanged()
}
