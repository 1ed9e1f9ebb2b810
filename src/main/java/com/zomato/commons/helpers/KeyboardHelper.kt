/*
 * Hides and shows the soft keyboard through the input method service; the activity form picks a
 * view to take the window token from and hands on to the context-and-view form, which also clears
 * that view's focus.
 */
package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
object KeyboardHelper {

    private fun imm(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Hides the keyboard from the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // With no focused view the decor view still supplies a window token, so the keyboard can
        // be hidden.
        val view = activity.currentFocus ?: activity.window?.decorView
        hideKeyboard(activity, view)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (view == null) return
        imm(context ?: view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    @JvmStatic
    fun hide(context: Context?, view: View?) = hideKeyboard(context, view)

    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        // Focus comes first, since the input method opens the keyboard for the focused view.
        view.requestFocus()
        imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Keeps the keyboard hidden when the activity's window opens. */
    @JvmStatic
    fun handleKeyboard(activity: Activity?) {
        // The window mode covers later openings of the window; the hideKeyboard call closes a
        // keyboard already showing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        hideKeyboard(activity)
    }
}
