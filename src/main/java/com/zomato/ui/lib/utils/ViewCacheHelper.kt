package com.zomato.ui.lib.utils

import android.content.Context
import android.view.ViewGroup
import java.lang.ref.WeakReference

/** A store of views (or holders of type [T]) inflated ahead of use, so a list binds without inflating. */
interface ViewCacheHelper<T> {
    /** Drops every cached view. */
    fun clear()

    /** Inflates views for [size] items into the cache, with [container]'s layout params. */
    fun prefill(context: WeakReference<Context>, size: Int, container: ViewGroup?)
}
