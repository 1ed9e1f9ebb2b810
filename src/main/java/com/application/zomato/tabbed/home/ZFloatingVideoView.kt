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
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(crossButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }
}
