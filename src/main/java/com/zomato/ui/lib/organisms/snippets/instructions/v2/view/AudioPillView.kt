package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.views.MenuTouchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillAnimationHandler
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.IntentInterface

/**
 * A voice-instruction pill (v2): held to record. Its touch listener ends the recording on a
 * release that did not drag the pill; one shorter than [minRecordDuration] ms is reported as
 * cancelled with the audio data's record error action.
 */
class AudioPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page told how a recording ended. */
    interface AudioPlayerListener {
        fun onAudioPillCancelled(clickAction: ActionItemData?)

        fun onRecordStopped()
    }

    var audioListener: AudioPlayerListener? = null
    var animationHandler: AudioPillAnimationHandler? = null
    var intentInterface: IntentInterface? = null

    var locationAudioData: LocationAudioData? = null

    /** Whether a finger is on the pill. */
    var isTouching = false

    /** Whether the next release ends the recording even after a drag. */
    var shouldHandleRelease = false

    /** When the recording started (ms since the epoch), and the shortest one kept (ms). */
    var recordStartTime = 0L
    var minRecordDuration = 1000L

    init {
        setOnTouchListener(MenuTouchListener(this, 5))
    }

    /** Steps the pill waits to run (an animation step, a delayed start); every touch event cancels them. */
    val pendingActions = Handler(Looper.getMainLooper())

    fun onPillTouched() {
        pendingActions.removeCallbacksAndMessages(null)
    }
}
