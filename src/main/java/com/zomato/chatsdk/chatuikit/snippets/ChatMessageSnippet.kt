package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** One message bubble of a chat; a new text for it waits in [pendingText] until the posted update shows it. */
class ChatMessageSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val messageView = TextView(context).also { addView(it) }

    var pendingText: CharSequence? = null

    companion object {
        /** Shows the snippet's pending text, if any, and clears it. */
        @JvmStatic
        fun runPendingUpdate(snippet: ChatMessageSnippet) {
            val text = snippet.pendingText ?: return
            snippet.messageView.text = text
            snippet.pendingText = null
        }
    }
}
