package com.zomato.chatsdk.chatuikit.data

/** A bot message bubble; [interactiveChildOptions] are the reply options under it, when it has any. */
open class ZiaBaseChatBubbleData(var interactiveChildOptions: InteractiveChildOptions? = null) {

    /** A bubble's reply options: they show only while [visible]. */
    class InteractiveChildOptions(var visible: Boolean = false) {
        fun setVisibility(isVisible: Boolean) {
            visible = isVisible
        }
    }
}
