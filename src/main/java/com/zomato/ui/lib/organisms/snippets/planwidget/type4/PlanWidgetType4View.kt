package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A plan widget of type 4; its bottom-right button and each sub-item's button report to [interaction]. */
class PlanWidgetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onBottomRightButtonClicked(actionItem: ActionItemData?)
        fun onSubItemButtonClicked(item: ActionItemData?)
    }

    init {
        orientation = VERTICAL
    }
}
