package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A row of tags (type 3); a tap on a tag's action goes to [interaction]. */
class TagLayoutType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }
}
