package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The generic crystal snippet's container; [DEFAULT_VALUE] is the value it starts from. */
class GenericCrystalSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
