/*
 * Defines a type-6 ticket snippet's content and a frame view that keeps it. The view also nests
 * two callback interfaces, one for a bottom-button tap and one for a whole-snippet tap.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTicketSnippetDataType6(
    var title: TextData? = null,
    var bottomButton: ButtonData? = null
) : UniversalRvData

class ZTicketSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: ZTicketSnippetDataType6? = null
    /**
     * Recomputed on every read, so it is null whenever currentData or its button is null, and it
     * follows any later change to currentData.
     */
    val bottomButton: ButtonData?
        get() = currentData?.bottomButton

    interface ZTicketInteraction {
        fun onTicketSnippetType6BottomButtonClicked(buttonData: ButtonData?)
    }

    interface TicketListener {
        fun onTicketSnippetType6Clicked(data: ZTicketSnippetDataType6?)
    }
}
