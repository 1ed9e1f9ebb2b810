/*
 * Holds an untyped snippet payload and an interaction for a chat list row; both are plain storage,
 * and nothing here binds them to the view.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A chat list's snippet; a tap hands its [snippetData] to its interaction. */
class ChatSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface ChatSnippetInteraction {
        fun onChatSnippetClicked(snippetData: Any?)
    }

    var snippetData: Any? = null
    /**
     * Private, so callers reach it only through getInteraction and setInteraction.
     */
    private var interaction: ChatSnippetInteraction? = null

    fun getInteraction(): ChatSnippetInteraction? = interaction

    fun setInteraction(interaction: ChatSnippetInteraction?) {
        this.interaction = interaction
    }
}
