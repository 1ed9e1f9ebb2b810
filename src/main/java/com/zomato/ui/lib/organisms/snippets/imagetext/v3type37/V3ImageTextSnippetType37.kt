/*
 * Pairs a snippet's data (a title and a tap action, usable as a universal list row) with a bare
 * FrameLayout that keeps the bound data in currentData and a listener interface that receives that
 * data on a tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V3ImageTextSnippetDataType37(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

class V3ImageTextSnippetType37 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: V3ImageTextSnippetDataType37? = null

    interface V3ImageTextListener {
        fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37)
    }
}
