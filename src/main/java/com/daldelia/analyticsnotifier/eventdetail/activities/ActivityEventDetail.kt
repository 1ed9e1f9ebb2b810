/*
 * Shows the event as plain text in a bare TextView; an intent without the extra shows an empty
 * screen rather than failing.
 */
package com.daldelia.analyticsnotifier.eventdetail.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows one recorded analytics event (the intent's "event_key") in full. */
class ActivityEventDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EVENT_KEY).orEmpty() })
    }

    companion object {
        /**
         * The key callers must use for the extra.
         */
        const val EVENT_KEY = "event_key"
    }
}
