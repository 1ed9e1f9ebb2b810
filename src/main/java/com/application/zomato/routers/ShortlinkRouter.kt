package com.application.zomato.routers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Opens the short link it was started with inside the app, then closes. */
class ShortlinkRouter : AppCompatActivity() {

    /** The routing step that waits for the storage permission's answer; null while none waits. */
    var pendingRequestFlag: Int? = null

    /** The storage permission was answered (the merged c_2, kind 0): the step that waited, [requestFlag], opens the link. */
    fun resumeRouting(requestFlag: Int) {
        if (pendingRequestFlag == requestFlag) pendingRequestFlag = null
        handleShortlink()
    }

    fun handleShortlink() {
        val link = intent?.data
        if (link != null) {
            startActivity(Intent(Intent.ACTION_VIEW, link).setPackage(packageName))
        }
        finish()
    }
}
