package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 type-29 image-text card; a tap on it goes to [listener] with its data. */
class ZV2ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    }
}
