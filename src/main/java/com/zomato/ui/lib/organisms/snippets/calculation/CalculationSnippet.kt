/*
 * Declares the data of a calculation row (a title, a value and a tap action), the callback for its
 * taps, and the view that keeps its current data.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CalculationSnippetData(
    var title: TextData? = null,
    var value: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

interface CalculationSnippetInteraction {
    fun onCalculationItemClick(data: CalculationSnippetData?)
}

class CalculationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CalculationSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only stored; nothing in this class reads it or calls interaction.
     */
    var data: CalculationSnippetData? = null
}
