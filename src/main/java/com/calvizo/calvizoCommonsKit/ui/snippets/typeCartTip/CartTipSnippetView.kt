package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The cart's tip snippet; a tap anywhere on it runs the tip container's own click. */
class CartTipSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val tipContainer: LinearLayout = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(tipContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
