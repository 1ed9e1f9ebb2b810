package com.application.zomato.routers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The screen a deep link opens first: it starts the screen the link names and closes. */
class DeepLinkRouter : AppCompatActivity() {
    /** Starts [intent] (nothing for a link no screen takes) and closes the router. */
    fun launchIntent(intent: Intent?) {
        if (intent != null) startActivity(intent)
        finish()
    }
}
