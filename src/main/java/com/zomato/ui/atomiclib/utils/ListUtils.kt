/*
 * Null-safe collection checks and reads, plus a keyboard hider; each emptiness alias defers to
 * isNullOrEmpty and each item read uses the same getOrNull call, so the aliases always agree.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Null-safe list checks and reads. */
object ListUtils {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = isNullOrEmpty(collection)

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = isNullOrEmpty(collection)

    @JvmStatic
    fun isListEmpty(collection: Collection<*>?): Boolean = isNullOrEmpty(collection)

    /**
     * An index below zero or at or past the size gives null: index 3 of a three-item list is null.
     */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** Hides the soft keyboard from [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // The decor view stands in when nothing has focus; its window token still names the
        // activity's window.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
