package com.application.zomato.pro.common.snippets.assistedBuying

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R

/** The Pro page's assisted-buying snippet: the paddings its container takes around it, in px. */
class AssistedBuyingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val startPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /** Added to [startPadding] where the snippet is indented. */
    var extraStartPadding = 0
    val verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val endPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
}
