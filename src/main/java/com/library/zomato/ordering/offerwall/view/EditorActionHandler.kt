/*
 * Handles keyboard actions for a text field, chosen by type; only type 3 does anything: on the
 * done action it hides the soft keyboard for target's window, clears its focus and consumes the
 * event.
 */
package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** Keyboard-action listener shared by several fields; [type] picks the handler (3: "done" closes the keyboard and drops focus). */
class EditorActionHandler(val target: Any, val type: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            3 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return false
                // The field acted on is target, not v; target must be a TextView here, or the cast
                // throws.
                val field = target as TextView
                (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(field.windowToken, 0)
                field.clearFocus()
                return true
            }
        }
        return false
    }
}
