/*
 * Pairs a snippet's data (a title and a bottom button, usable as a universal list row) with a bare
 * FrameLayout that holds the bound data in currentData, and a listener that receives the tapped
 * button's data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V3ImageTextSnippetDataType8(
    var title: TextData? = null,
    var bottomButton: ButtonData? = null
) : UniversalRvData

class V3ImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: V3ImageTextSnippetDataType8? = null

    interface V3Type8Listener {
        fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)
    }
}
