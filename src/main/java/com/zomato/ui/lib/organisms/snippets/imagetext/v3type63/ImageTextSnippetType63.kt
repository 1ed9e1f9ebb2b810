/*
 * Declares a bare FrameLayout snippet and the callback a host implements to hear of a
 * bottom-button tap, with that button's click action, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextSnippetType63Interaction {
    fun onZV3ImageTextSnippetType63BottomButtonClicked(clickAction: ActionItemData?)
}

class ImageTextSnippetType63 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType63Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr)
