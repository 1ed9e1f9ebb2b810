/*
 * Defines a type-2 ticket snippet's content (a title and a bottom button), a listener for that
 * button's tap, and a frame view that holds both.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class ZTicketSnippetType2Data(
    var title: TextData? = null,
    var bottomButton: ButtonData? = null
)

interface ZTicketSnippetType2Listener {
    fun onZTicketSnippetType2BottomButtonClicked(data: ZTicketSnippetType2Data?)
}

class ZTicketSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ZTicketSnippetType2Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kept only for callers; nothing here draws it or passes it to the listener.
     */
    var data: ZTicketSnippetType2Data? = null
}
