package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A separator line between two parts of a page. */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Draws the line in its colour, else its background colour; null data hides it. */
    fun setData(data: SnippetConfigSeparatorType?) {
        visibility = if (data == null) GONE else VISIBLE
        data ?: return
        val color = ViewUtils2.getColorFromData(context, data.getColorData())
            ?: ViewUtils2.getColorFromData(context, data.getBgColor())
        setBackgroundColor(color ?: Color.TRANSPARENT)
    }
}
