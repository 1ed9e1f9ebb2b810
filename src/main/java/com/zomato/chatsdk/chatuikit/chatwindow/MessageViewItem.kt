package com.zomato.chatsdk.chatuikit.chatwindow

/** The chat window's row made from a MessageSectionItem. */
open class MessageViewItem
