package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData

/**
 * A voice-note recorder as its views read it: the recording state (0 ready to record, 1 while
 * recording, others recorded and playable) and the time recorded so far. Null where the screen
 * has none.
 */
interface AudioRecordingProvider {
    val recordingState: LiveData<Int>?
        get() = null

    val recordingTime: LiveData<String>?
        get() = null
}
