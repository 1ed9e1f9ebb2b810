package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

/**
 * The list of a conversation's messages. New messages scroll it to the bottom while [autoScroll]
 * is on, unless a [pendingScrollPosition] waits.
 */
class ChatWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    var autoScroll = true
    var pendingScrollPosition: Int? = null

    /** The messages shown, each under its internal message id, in the adapter's order. */
    val messageIds = ArrayList<String>()
    val messages = ArrayList<Any?>()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /** The position and data of the message with [internalMessageId], or null if not shown. */
    fun findBubbleData(internalMessageId: String): Pair<Int, Any?>? {
        val index = messageIds.indexOf(internalMessageId)
        return if (index < 0) null else Pair(index, messages.getOrNull(index))
    }

    fun scrollToBottom(type: ScrollType) {
        val last = (adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        when (type) {
            ScrollType.INSTANT -> scrollToPosition(last)
            ScrollType.SMOOTH -> smoothScrollToPosition(last)
            ScrollType.BETTER_SMOOTH -> {
                // A long way off, jump near the bottom first so the smooth scroll stays short.
                scrollToPosition(maxOf(last - 5, 0))
                smoothScrollToPosition(last)
            }
        }
    }
}
