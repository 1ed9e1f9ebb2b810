// Stands in for the shrunk member names of Custom Tabs' intent builder that the search page's
// observer dispatcher calls.
package com.library.zomato.ordering.searchv14.view

import android.app.Activity
import android.app.ActivityOptions
import androidx.browser.customtabs.CustomTabsIntent
import com.application.zomato.R
import java.util.WeakHashMap

private val startOptions = WeakHashMap<CustomTabsIntent.Builder, ActivityOptions>()

/** CustomTabsIntent.Builder.c: the animation the tab opens with (kept with the builder). */
var CustomTabsIntent.Builder.c: ActivityOptions?
    get() = startOptions[this]
    set(value) {
        startOptions[this] = value
    }

/** CustomTabsIntent.Builder.b: the tab slides in from the bottom over [activity] and leaves it as it was. */
fun CustomTabsIntent.Builder.b(activity: Activity): CustomTabsIntent.Builder =
    setStartAnimations(activity, R.anim.slide_in_bottom_fast, R.anim.no_anim)
        .setExitAnimations(activity, R.anim.no_anim, R.anim.no_anim)
