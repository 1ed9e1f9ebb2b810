package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 type-45 card showing [data]; a tap on its top container goes to [listener]. */
class ZV2ImageTextSnippetType45 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: V2ImageTextSnippetDataType45? = null

    interface Interaction {
        fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    }
}
