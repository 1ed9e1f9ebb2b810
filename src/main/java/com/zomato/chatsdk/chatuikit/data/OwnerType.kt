package com.zomato.chatsdk.chatuikit.data

/** Whether a message or receipt is the current user's own (SENDER) or another participant's. */
enum class OwnerType { SENDER, RECEIVER }
