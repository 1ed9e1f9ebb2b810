package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment transactions and activity checks. */
object ActivityUtils {

    /** Adds [fragment] into [containerId] under [tag] (now, so it is there when this returns). */
    @JvmStatic
    fun addFragment(fragment: Fragment?, containerId: Int, fragmentManager: FragmentManager?, tag: String?) {
        if (fragment == null || fragmentManager == null || fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitNow()
    }

    /** Puts [fragment] in [containerId] in place of what is there. */
    @JvmStatic
    fun replaceFragment(fragment: Fragment?, containerId: Int, fragmentManager: FragmentManager?, tag: String?) {
        if (fragment == null || fragmentManager == null || fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow()
    }

    /** Shows the fragment under [tag] if there is one, else adds [fragment]. */
    @JvmStatic
    fun showFragment(fragment: Fragment?, containerId: Int, fragmentManager: FragmentManager?, tag: String?) {
        fragmentManager ?: return
        val existing = fragmentManager.findFragmentByTag(tag)
        if (existing != null) {
            if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction().show(existing).commitNow()
        } else {
            addFragment(fragment, containerId, fragmentManager, tag)
        }
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = ViewUtils2.findActivity(context)

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = ViewUtils2.validActivity(activity) == null

    /** Nothing to set up on an activity here; kept for the callers that call it at creation. */
    @JvmStatic
    fun setUp(activity: Activity?) {}

    @JvmStatic
    fun setupActivity(activity: Activity?) = setUp(activity)
}
