package com.zomato.chatsdk.utils

import android.net.Uri
import com.zomato.commons.helpers.ResourceUtils

object ChatUtils {
    /** Keeps a full-screen view in the orientation it opened in. */
    fun lockOrientation(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    /** Whether a participant is this device's user: the same client and user id. */
    fun isCurrentUser(clientId: Int?, userId: String?): Boolean =
        clientId == com.zomato.chatsdk.init.ChatSdk.getCommunicator().clientId && userId == com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils.getUserId()

    /**
     * The content at [uri] cut into parts of [chunkSize] bytes (the last one shorter), and its
     * whole length; null when it can't be read.
     */
    fun readFileChunks(chunkSize: Int, uri: Uri): Pair<List<ByteArray>, Int>? {
        val bytes = try {
            ResourceUtils.context?.contentResolver?.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return null
        return Pair((bytes.indices step chunkSize).map { bytes.copyOfRange(it, minOf(it + chunkSize, bytes.size)) }, bytes.size)
    }
}
