package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A card of text lines (type 2); taps on the card or on its bottom button go to [interaction]. */
class MultiLineTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
        fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
    }

    /** The card shown. */
    var currentData: MultilineTextSnippetDataType2? = null
}
