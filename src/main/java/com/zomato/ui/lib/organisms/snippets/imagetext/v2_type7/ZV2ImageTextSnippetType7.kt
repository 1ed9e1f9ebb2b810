/*
 * Pairs one action-strip item's data with a LinearLayout that shows its title. setData stores the
 * item and copies the title text, and currentData changes only through it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One item of an action strip: an image over a title; a tap runs [clickAction]. */
data class ZV2ImageTextSnippetDataType7(
    var imageData: ImageData? = null,
    var titleData: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

class ZV2ImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The private setter leaves setData as the only way to change it.
     */
    var currentData: ZV2ImageTextSnippetDataType7? = null
        private set
    /**
     * Created and added to the layout in its initializer, as the only child this code adds.
     */
    val titleView = ZTextView(context).also { addView(it) }

    fun setData(data: ZV2ImageTextSnippetDataType7?) {
        currentData = data
        // Only the raw text is copied, so the TextData's other settings are not applied; a null
        // item or title clears the text.
        titleView.text = data?.titleData?.text
    }
}
