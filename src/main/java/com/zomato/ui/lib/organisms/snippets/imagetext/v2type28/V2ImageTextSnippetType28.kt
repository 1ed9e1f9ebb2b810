package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An image-text snippet (v2 type 28); a tap goes to [interaction] with its data. */
class V2ImageTextSnippetType28 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onItemClicked(data: V2ImageTextSnippetDataType28?)
    }
}
