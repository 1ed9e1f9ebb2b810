package com.zomato.android.zcommons.tabbed.home.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's screens; the aero bar is shown at the bottom of its content. */
open class BaseAppCompactActivity : AppCompatActivity()
