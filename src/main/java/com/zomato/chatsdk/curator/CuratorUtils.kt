package com.zomato.chatsdk.curator

import android.text.format.DateUtils
import com.zomato.ui.atomiclib.data.text.TextData

/** Text the chat curates from its data. */
object CuratorUtils {
    /** "Last seen 5 minutes ago" from a last-seen time in epoch seconds. */
    @JvmStatic
    fun getLastSeenText(lastSeenTime: Long): TextData =
        TextData("Last seen " + DateUtils.getRelativeTimeSpanString(lastSeenTime * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS))
}
