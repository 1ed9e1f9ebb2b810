package com.application.zomato.tabbed.showcase

import androidx.appcompat.app.AppCompatActivity

/** The showcase shown before the home screen; skipping it closes it. */
class ShowcaseActivity : AppCompatActivity() {

    fun onSkipClicked() {
        finish()
    }
}
