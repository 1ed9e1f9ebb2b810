package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cancel-order strip as a view; a tap runs the strip's cancel action through [interaction]. */
class CancelOrderTimerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData)
    }
}
