package com.application.zomato.tabbed.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * The expanded floating video: the player area with its cross, mute and play/pause icons, and a
 * bottom button that carries the overlay's action.
 */
open class ZFloatingFullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val crossButton: ZIconFontTextView = icon("\u00d7", Gravity.TOP or Gravity.END)
    val volumeIconView: ZIconFontTextView = icon(null, Gravity.BOTTOM or Gravity.END)
    val playPauseIconView: ZIconFontTextView = icon(null, Gravity.CENTER)

    val bottomButton: ZButton = ZButton(context).apply { visibility = GONE }

    /** The player area, with its retry button for a video that failed to load. */
    val playerView: FrameLayout = playerArea(context)

    /** The video's progress under the player. */
    val seekBar: ZExoSeekbar = ZExoSeekbar(context)

    /** The player's model of the video this view shows; null before one is set up. */
    var videoViewModel: NonContainerVideoAllControlsType1VM? = null

    init {
        setBackgroundColor(Color.BLACK)
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, 4, Gravity.BOTTOM))
        listOf(crossButton, volumeIconView, playPauseIconView).forEach { addView(it) }
        addView(bottomButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun icon(glyph: String?, at: Int) = ZIconFontTextView(context).apply {
        text = glyph
        setTextColor(Color.WHITE)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, at)
    }
}
