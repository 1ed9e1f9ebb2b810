/*
 * Defines a type-7 ticket snippet's content (a title and a tap action), a callback that receives
 * only that action, and a frame view that keeps the content and the callback.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class ZTicketSnippetType7Data(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
)

interface ZTicketSnippetType7Callback {
    fun onTicketSnippetType7Click(clickAction: ActionItemData?)
}

class ZTicketSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var callback: ZTicketSnippetType7Callback? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until a caller sets it; assigning it updates nothing on screen.
     */
    var data: ZTicketSnippetType7Data? = null
}
