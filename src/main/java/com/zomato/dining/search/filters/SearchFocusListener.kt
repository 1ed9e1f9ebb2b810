package com.zomato.dining.search.filters

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/** Focus listener shared by several views; [type] picks the handler (2: a text box checks its text when it loses focus). */
class SearchFocusListener(val target: Any, val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            2 -> if (!hasFocus) (target as TextBoxSnippet).validate()
        }
    }
}
