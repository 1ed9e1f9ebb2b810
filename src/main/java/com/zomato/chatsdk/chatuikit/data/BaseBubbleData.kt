package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A message bubble of the chat window, known by its internal message id. */
open class BaseBubbleData(open val internalMessageId: String? = null) : Serializable
