package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.action.UpdateTimerSnippetActionData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.payload.TimerSnippetUpdatePayload

class TimerSnippetUpdateHandler (private val fragment: BaseCartFragment): (UpdateTimerSnippetActionData?) -> Unit {
    override fun invoke(data: UpdateTimerSnippetActionData?) {
        // Returns early when there is no timer payload, leaving the list untouched.
        if (data?.timerSnippetDataType3 == null) return
        // indexOfFirst gives -1 when no timer snippet exists; only an index of 0 or above is updated, so
        // -1 is skipped.
        fragment.universalAdapter.items.indexOfFirst { it is TimerSnippetDataType3 }.takeIf { it >= 0 }?.let {
            fragment.universalAdapter.updateItem(it, TimerSnippetUpdatePayload(data.timerSnippetDataType3))
        }
    }
}
