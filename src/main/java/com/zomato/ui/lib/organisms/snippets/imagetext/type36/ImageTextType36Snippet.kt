package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A menu item's image-text snippet (type 36); expanding its description goes to [interaction]. */
class ImageTextType36Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)
    }
}
