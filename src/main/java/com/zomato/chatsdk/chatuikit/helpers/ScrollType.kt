package com.zomato.chatsdk.chatuikit.helpers

/** How a chat window scrolls to a message: at once, smoothly, or smoothly after a jump near it. */
enum class ScrollType { INSTANT, SMOOTH, BETTER_SMOOTH }
