package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet built of the kit's atoms; a tap on one of its buttons goes to [interaction]. */
open class AtomicSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }
}
