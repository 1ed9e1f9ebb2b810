package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/** One cell of the table: an image with the action its tap runs. */
data class TabularSnippetType2Item(
    var image: ImageData? = null,
    var actionItemData: ActionItemData? = null
)

/** The table as rows of cells. */
data class TabularSnippetDataType2(
    var items: List<List<TabularSnippetType2Item>>? = null
)

interface TabularSnippetType2Listener {
    fun onSingleImageClicked(actionItemData: ActionItemData?)
}

class TabularSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TabularSnippetType2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    var data: TabularSnippetDataType2? = null
}
