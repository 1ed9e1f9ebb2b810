package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A multiline text snippet whose right side toggles between a masked value and the real one. */
class MultilineTextSnippetType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The right side's two states: masked, and unmasked. */
    val stateA = "masked"
    val stateB = "unmasked"
}
