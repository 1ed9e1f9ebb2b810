package com.zomato.chatsdk.utils

/** The chat's permission prompts: what the prompt tells once the user lets it go on. */
object PermissionUtils {
    /** Told when the user accepts the chat's permission prompt. */
    interface PermissionInteraction {
        fun onPermissionGranted()
    }
}
