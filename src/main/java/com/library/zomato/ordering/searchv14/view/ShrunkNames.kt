// Stands in for the shrunk member names of RecyclerView, its layout managers, SwipeRefreshLayout
// and Custom Tabs' intent builder that the search page's observer dispatcher calls.
package com.library.zomato.ordering.searchv14.view

import android.app.Activity
import android.app.ActivityOptions
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import java.util.WeakHashMap

/** RecyclerView.z0: scrolls smoothly to a position. */
fun RecyclerView.z0(position: Int) = smoothScrollToPosition(position)

/** LinearLayoutManager.i1: the first completely visible position, or -1. */
fun LinearLayoutManager.i1(): Int = findFirstCompletelyVisibleItemPosition()

/** LayoutManager.C: the laid-out view at an adapter position, or null. */
fun RecyclerView.LayoutManager.C(position: Int): View? = findViewByPosition(position)

/** SwipeRefreshLayout.c: whether it shows the refresh spinner. */
val SwipeRefreshLayout.c: Boolean
    get() = isRefreshing

/** CustomTabsIntent.Builder.c: the toolbar colour. */
@Suppress("DEPRECATION")
fun CustomTabsIntent.Builder.c(color: Int): CustomTabsIntent.Builder = setToolbarColor(color)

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
