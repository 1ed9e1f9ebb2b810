package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

/** The host of a voice-instruction row: grants the microphone and hears the row's actions. */
interface AudioPlayerListener {
    fun isAudioPermissionGranted(): Boolean

    /** An action of the audio row ("record", "play", "delete", ...). */
    fun onAudioViewClicked(actionName: String)

    /** The same report under the name the player views use. */
    fun onAudioAction(actionName: String) = onAudioViewClicked(actionName)

    /** Whether the row is recording (its record button is held), as opposed to asking for the microphone. */
    fun isRecordingMode(): Boolean = false

    /** A touch on the record button ("record_pressed", "record_released", "permission"). */
    fun handleInteraction(action: String) = onAudioViewClicked(action)

    /** A player event ("play", "pause"), reported as the row's actions are. */
    fun onAudioEvent(event: String) = onAudioViewClicked(event)
}
