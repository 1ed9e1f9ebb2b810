package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment

/** The base of the app's fragments. */
open class BaseFragment : Fragment() {

    /**
     * The nearest host that implements [clazz]: the parent fragments first, innermost outwards,
     * then the activity. Null when none does.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        var parent = parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        return activity?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }

    /** The same as [getFromParent]: the nearest host that implements [clazz], or null. */
    fun <T> get(clazz: Class<T>): T? = getFromParent(clazz)
}
