package com.zomato.chatsdk.chatuikit.chatwindow

/** One message of a chat window section, as a MessageSectionStore holds it. */
open class MessageSectionItem
