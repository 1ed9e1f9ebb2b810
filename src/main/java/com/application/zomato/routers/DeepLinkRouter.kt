package com.application.zomato.routers

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity

/** Routes a deep link (zomato://<host>) to the screens it names. */
open class DeepLinkRouter : AppCompatActivity() {

    /** Set once the router has handed the link on to another screen. */
    var isRedirecting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchIntent(
            when (intent?.data?.host) {
                "bookmarks" -> Intent(this, NitroBookmarksActivity::class.java)
                "edit_profile" -> EditProfileActivity.createIntent(this, null)
                else -> null
            }
        )
    }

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
