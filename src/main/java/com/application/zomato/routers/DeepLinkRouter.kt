package com.application.zomato.routers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Routes a deep link to the screens it names. */
open class DeepLinkRouter : AppCompatActivity() {

    /** Set once the router has handed the link on to another screen. */
    var isRedirecting = false

    /** Starts the screens of a link, the last one on top. */
    fun launchIntents(intents: Array<Intent>) {
        startActivities(intents)
    }

    /** Starts [intent] (nothing for a link no screen takes) and closes the router. */
    fun launchIntent(intent: Intent?) {
        if (intent != null) startActivity(intent)
        finish()
    }
}
