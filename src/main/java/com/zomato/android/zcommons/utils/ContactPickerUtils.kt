package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import com.zomato.commons.logging.CommonsLogger
import java.lang.ref.WeakReference

/** Reads the contact that the system contact picker returned. */
object ContactPickerUtils {

    /**
     * The picked contact's name and phone number; each is "" when it can't be read (no result,
     * no activity, or no permission to read contacts).
     */
    @JvmStatic
    fun getContactDetails(data: Intent?, activityRef: WeakReference<out Activity>): Pair<String, String> {
        val uri = data?.data
        val activity = activityRef.get()
        if (uri == null || activity == null) return Pair("", "")
        return try {
            activity.contentResolver.query(
                uri,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                null,
                null,
                null
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return Pair("", "")
                val name = cursor.getString(0) ?: ""
                val number = cursor.getString(1) ?: ""
                Pair(name, number)
            } ?: Pair("", "")
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            Pair("", "")
        }
    }
}
