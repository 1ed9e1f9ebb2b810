/*
 * Declares the message-section storage a chat window works against: checking for and finding
 * messages by ID or key, removing them, replacing a local ID, and building view items from stored
 * messages.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.chatwindow.MessageViewItem

interface MessageSectionStore {
    fun getAllViewItems(): List<MessageViewItem>
    fun containsMessage(messageId: String): Boolean
    fun createBubbleItem(message: MessageSectionItem): MessageViewItem?
    fun createViewItem(message: MessageSectionItem): MessageViewItem?
    fun removeMessage(messageId: String)
    fun findMessageByKey(messageKey: String): MessageSectionItem?
    fun findMessageById(messageId: String): MessageSectionItem?
    fun updateLocalId(messageLocalId: String, updatedMessageId: String)
}
