package com.application.zomato.routers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Opens the short link it was started with inside the app, then closes. */
class ShortlinkRouter : AppCompatActivity() {

    fun handleShortlink() {
        val link = intent?.data
        if (link != null) {
            startActivity(Intent(Intent.ACTION_VIEW, link).setPackage(packageName))
        }
        finish()
    }
}
