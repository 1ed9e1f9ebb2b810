package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** Handles the taps and lifecycle of a page's snippets for the activity that shows them. */
open class BaseCommonsSnippetInteraction(activity: FragmentActivity?) {

    private val activityRef = WeakReference(activity)

    /** The activity, while it is still referenced. */
    val activity: FragmentActivity?
        get() = activityRef.get()
}
