package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** A plan card whose spacer is sized to the plan container's measured height. */
class PlanWidgetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var heightSpacer: View? = View(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, 0)) }
    var planContainer: LinearLayout? = LinearLayout(context).also { addView(it) }
}
