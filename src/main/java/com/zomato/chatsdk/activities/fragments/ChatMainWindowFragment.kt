package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM

/** The conversation's window: its messages, and the actions its banners and bubbles start. */
class ChatMainWindowFragment : Fragment() {

    lateinit var chatWindow: ChatWindow
    private val activityVm: ChatSDKMainActivityVM by activityViewModels()
    val vm: ChatSDKMainActivityVM?
        get() = if (isAdded) activityVm else null

    /** The actions handed to the window, with where each was started from, oldest first. */
    val pendingActions = ArrayList<Pair<ChatBaseAction, ActionOrigin>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        chatWindow = ChatWindow(inflater.context)
        return chatWindow
    }

    /** Shows [bubble] as the window's latest message. */
    fun handleChatBubble(bubble: BaseBubbleData) {
        chatWindow.messageIds.add(bubble.internalMessageId ?: "")
        chatWindow.messages.add(bubble)
        chatWindow.adapter?.notifyItemInserted(chatWindow.messages.size - 1)
        if (chatWindow.autoScroll) chatWindow.scrollToBottom(ScrollType.SMOOTH)
    }

    fun handleActions(actions: List<ChatBaseAction>, origin: ActionOrigin) {
        actions.forEach { pendingActions.add(Pair(it, origin)) }
    }
}
