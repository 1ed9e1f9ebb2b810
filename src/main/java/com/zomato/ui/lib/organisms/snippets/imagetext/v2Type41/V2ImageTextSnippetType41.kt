/*
 * Declares the data of a v2 type-41 snippet, a title and a button, along with the FrameLayout that
 * holds it and the listener for its button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equal title and button give equal instances.
 */
data class V2ImageTextSnippetDataType41(
    var title: TextData? = null,
    var button: ButtonData? = null
) : UniversalRvData

class V2ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: V2ImageTextSnippetDataType41? = null

    interface V2ImageTextListener {
        /**
         * Gets only the button's data, not the snippet's, so this call alone does not say which
         * snippet was tapped.
         */
        fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)
    }
}
