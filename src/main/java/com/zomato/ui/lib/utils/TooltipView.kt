/*
 * A LinearLayout, horizontal by default, that holds one title text view and keeps a listener for
 * action taps. Nothing in this class calls that listener.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData

/** A tooltip bubble with a title; a tap on its action goes to [listener]. */
class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var listener: TooltipListener? = null
    /**
     * The text view is created and added as the layout's only child when the view is built.
     */
    val titleView = ZTextView(context).also { addView(it) }

    interface TooltipListener {
        fun onTooltipActionClicked(actionItemData: ActionItemData?, data: BaseTooltipData?)
    }
}
