/*
 * Declares the callbacks for taps on a type-1 crystal snippet and on its bottom button, and the
 * view that holds its data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

interface CrystalSnippetType1Interaction {
    fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?)
    fun onBottomButtonClicked(data: CrystalSnippetDataType1?)
}

class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CrystalSnippetType1Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only stored; nothing here reads it.
     */
    var currentData: CrystalSnippetDataType1? = null
}
