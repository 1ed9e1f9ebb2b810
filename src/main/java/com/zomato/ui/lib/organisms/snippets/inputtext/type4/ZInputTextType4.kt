package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * An input box with a floating label, an action view and a sliding hint; its border is drawn
 * in the given colour.
 */
class ZInputTextType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var labelView: ZTextView? = ZTextView(context).also { addView(it) }
    var actionView: View? = ZTextView(context).also { addView(it) }
    var slidingView: View? = null
    var slideOffset: Int = 0
    private val border = GradientDrawable()

    init {
        background = border
    }

    /** Redraws the border in [color]; [thin] draws it 1 px wide instead of 2. */
    fun updateBorderColor(color: Int, thin: Boolean) {
        border.setStroke(if (thin) 1 else 2, color)
        invalidate()
    }

    companion object {
        /** Runs as the label starts to float: the action view takes no taps until it settles. */
        @JvmStatic
        fun runDeferredAction(view: ZInputTextType4) {
            view.actionView?.isClickable = false
        }
    }
}
