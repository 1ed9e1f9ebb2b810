package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A tag shown as a pill: once laid out ([onLayoutPosted]), its corners round to half its height. */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        @JvmStatic
        fun onLayoutPosted(layout: ZTagLayout5) {
            val radius = layout.height / 2f
            layout.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            layout.clipToOutline = true
        }
    }

    /** The tag shown; a tap hands it to [interaction]. */
    var tagLayoutData: TagLayoutDataType5? = null

    var interaction: Interaction? = null

    /** The page told of a tap on the tag. */
    interface Interaction {
        fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    }
}
