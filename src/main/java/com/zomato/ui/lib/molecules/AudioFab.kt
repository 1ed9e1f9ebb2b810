package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerCallbacks

/**
 * A small play/pause button for one audio clip, with a label beside it. A tap plays the clip when
 * it is idle or paused and pauses it while playing; the icon follows the player's state.
 */
class AudioFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The button's views: the tappable container, the play/pause glyph and the label. */
    class ViewHolder(val container: View, val iconView: TextView, val textView: TextView) {
        val titleView: TextView get() = textView
    }

    /** The glyph's and the label's text sizes, in dp. */
    val iconTextSize = 14f
    val labelTextSize = 12f

    val viewHolder: ViewHolder?
    val views: ViewHolder? get() = viewHolder

    var audioPlayerCallbacks: AudioPlayerCallbacks? = null
        private set
    val audioInteraction: AudioPlayerCallbacks? get() = audioPlayerCallbacks

    private var stopObservingAudioState: (() -> Unit)? = null

    /** The player's state: [STATE_IDLE], [STATE_PLAYING] or [STATE_PAUSED]. */
    var audioState: Int = STATE_IDLE
        set(value) {
            field = value
            showIcon(value == STATE_PLAYING)
        }
    val state: Int get() = audioState

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val icon = ZIconFontTextView(context)
        val label = ZTextView(context)
        addView(icon)
        addView(label)
        viewHolder = ViewHolder(this, icon, label)
        showIcon(false)
        setOnClickListener { toggle() }
    }

    /** Binds [data] to [callbacks]'s player and follows its state while [lifecycleOwner] lives. */
    fun setupData(data: AudioMediaData, callbacks: AudioPlayerCallbacks?, lifecycleOwner: LifecycleOwner) {
        audioPlayerCallbacks = callbacks
        viewHolder?.textView?.text = data.text
        callbacks?.setAudio(data)
        stopObservingAudioState?.invoke()
        val stateSource = callbacks?.getAudioState()
        val stateObserver = Observer<Int?> { audioState = it ?: STATE_IDLE }
        stateSource?.observe(lifecycleOwner, stateObserver)
        stopObservingAudioState = { stateSource?.removeObserver(stateObserver) }
    }

    /** Shows at once what a "play" or "pause" tap will lead to, before the player reports it. */
    fun onAudioAction(action: String) {
        showIcon(action == "play")
    }

    private fun toggle() {
        if (audioState == STATE_PLAYING) {
            onAudioAction("pause")
            audioInteraction?.pause()
        } else if (audioState == STATE_IDLE || audioState == STATE_PAUSED) {
            onAudioAction("play")
            audioInteraction?.play()
        }
    }

    private fun showIcon(playing: Boolean) {
        viewHolder?.iconView?.setText(if (playing) R.string.icon_font_mer_pause else R.string.icon_font_play)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_PAUSED = -1
    }
}
