package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialler on [activity] with a number; [requestCode] -1 starts it without waiting for a
 * result. Throws ActivityNotFoundException when nothing can dial.
 */
class PhoneCallHandler(private val activity: Activity?, private val phone: String?, private val requestCode: Int) {

    fun makeCall(number: String? = phone) {
        val activity = activity ?: return
        if (number.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        if (requestCode >= 0) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
    }
}
