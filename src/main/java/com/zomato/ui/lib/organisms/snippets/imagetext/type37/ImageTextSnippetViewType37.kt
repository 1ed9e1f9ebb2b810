/*
 * Holds the shown ImageTextSnippetDataType37 in currentData, a plain mutable field, and declares
 * the callback contract for its right button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows an [ImageTextSnippetDataType37]; a tap on its right button goes to [listener]. */
class ImageTextSnippetViewType37 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    var currentData: ImageTextSnippetDataType37? = null

    interface Interaction {
        /**
         * Gets the click action and the data it came from as separate arguments, and either may be
         * null.
         */
        fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?)
    }
}
