package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/**
 * A voice-instruction pill (v4): held to record. A release after at least [minRecordDuration] ms
 * finishes the recording; an earlier one cancels it with the audio data's record error action.
 * Its touch handling is the screen's touch listener, which reads and sets the state kept here.
 */
class AudioPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page told how a recording ended. */
    interface AudioPillListener {
        fun onAudioPillCancelled(clickAction: ActionItemData?)
        fun onRecordingFinished()
    }

    /** Told the record button was let go. */
    interface RecordStateListener {
        fun onAudioRecordReleased()
    }

    /** The recorder behind the pill, and its tracking. */
    interface AudioInteraction {
        fun isRecordingActive(): Boolean
        fun trackEvent(eventName: String)
    }

    var audioPillListener: AudioPillListener? = null
    var recordStateListener: RecordStateListener? = null
    var audioInteraction: AudioInteraction? = null

    /** The instruction's audio: its clips and its actions. */
    var locationAudioData: LocationAudioData? = null

    /** Whether a finger is on the pill. */
    var isTouchActive: Boolean = false

    /** Whether the next release ends the recording even after a swipe. */
    var forceRelease: Boolean = false

    /** When the recording started (ms since the epoch). */
    var recordStartTime: Long = 0L

    /** The shortest recording kept (ms). */
    var minRecordDuration: Long = 1000L

    /** Actions the pill waits to run (an animation step, a delayed start); each touch cancels them. */
    private val pendingActions = Handler(Looper.getMainLooper())

    fun cancelPendingActions() {
        pendingActions.removeCallbacksAndMessages(null)
    }
}
