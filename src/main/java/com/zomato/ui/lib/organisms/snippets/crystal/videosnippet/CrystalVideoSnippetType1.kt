package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * A video card on the tracking screen: a tap plays or pauses it and shows the play/pause control,
 * which hides again once the posted hide runs.
 */
class CrystalVideoSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val playPauseControl = ZIconFontTextView(context).also { addView(it) }
    var isPlaying = false
        private set
    var pausedByUser = false
        private set

    /** Plays when [play] is true, else pauses; [fromUser] marks a pause the user asked for. */
    fun togglePlayback(play: Boolean, fromUser: Boolean) {
        isPlaying = play
        pausedByUser = !play && fromUser
        playPauseControl.isSelected = play
    }

    companion object {
        @JvmStatic
        fun onVideoSnippetClicked(view: CrystalVideoSnippetType1) {
            view.playPauseControl.visibility = VISIBLE
            view.togglePlayback(!view.isPlaying, true)
        }

        @JvmStatic
        fun delayedHide(view: CrystalVideoSnippetType1) {
            if (view.isPlaying) view.playPauseControl.visibility = GONE
        }
    }
}
