package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A ticket snippet (type 8); a tap goes to the [Interaction] with the ticket shown. */
class TicketSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTicketSnippetType8Clicked(data: UniversalRvData?)
    }

    /** The ticket shown. */
    var currentData: UniversalRvData? = null
}
