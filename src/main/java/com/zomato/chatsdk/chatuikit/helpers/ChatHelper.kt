package com.zomato.chatsdk.chatuikit.helpers

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * Entry points into support chat from other screens. Support chat's own screen is not rebuilt
 * here (as with the booking summary's chat support): a tap says that it is not reachable.
 */
object ChatHelper {

    /** The cart's "live chat" button. */
    @JvmStatic
    fun liveChatClicked(fragment: Fragment) {
        val context = fragment.context ?: return
        Toast.makeText(context, context.getString(R.string.book_chat_support_unavailable), Toast.LENGTH_SHORT).show()
    }
}
