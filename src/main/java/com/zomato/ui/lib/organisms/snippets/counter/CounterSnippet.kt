/*
 * Declares a counter's data (a count starting at 0 and a submit button), the callback for that
 * button, and the view that holds the data.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CounterSnippetData(
    var count: Int = 0,
    var btnSubmitData: ButtonData? = null
) : UniversalRvData

interface CounterSnippetInteraction {
    fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
}

class CounterSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CounterSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only stored; nothing in this class reads it.
     */
    var data: CounterSnippetData? = null
}
