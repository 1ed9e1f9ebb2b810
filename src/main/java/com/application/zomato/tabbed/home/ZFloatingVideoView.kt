package com.application.zomato.tabbed.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/**
 * The small floating (picture-in-picture) video over the home tabs: the player area, an overlay
 * over it and a cross that dismisses it.
 */
open class ZFloatingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The player area, with its retry button for a video that failed to load. */
    val playerView: FrameLayout = playerArea(context)

    val overlayView: View = View(context).apply {
        setBackgroundColor(Color.argb(0x66, 0, 0, 0))
        visibility = View.GONE
    }

    val crossButton: ZIconFontTextView = ZIconFontTextView(context).apply {
        text = "\u00d7"
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    /** The player's model of the video this view shows; null before one is set up. */
    var videoViewModel: NonContainerVideoAllControlsType1VM? = null

    fun getViewModelInteraction(): NonContainerVideoAllControlsType1VM? = videoViewModel

    init {
        setBackgroundColor(Color.BLACK)
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(crossButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** The same model, under the name a tap on the video uses. */
    val viewModel: NonContainerVideoAllControlsType1VM? get() = videoViewModel
}

/** A floating video's player area (R.id.playerView), holding a hidden retry button (R.id.retryButton). */
internal fun playerArea(context: Context): FrameLayout = FrameLayout(context).apply {
    id = com.application.zomato.R.id.playerView
    addView(com.zomato.ui.atomiclib.atom.ZButton(context).apply {
        id = com.application.zomato.R.id.retryButton
        visibility = View.GONE
    }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
}
