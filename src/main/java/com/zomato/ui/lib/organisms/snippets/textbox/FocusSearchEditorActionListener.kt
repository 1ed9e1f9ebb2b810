package com.zomato.ui.lib.organisms.snippets.textbox

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** On the keyboard's "next" key, moves focus to the next field in [direction] (a View.FOCUS_* value). */
class FocusSearchEditorActionListener(private val direction: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        v.focusSearch(direction)?.requestFocus()
        return true
    }
}
