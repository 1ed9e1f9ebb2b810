/*
 * Each edit of the email field ends in afterTextChanged, which sets the text of the binding's j
 * view from whether the field is now empty; the other two callbacks do nothing.
 */
package com.application.zomato.user

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.R

/** A shown email relabels its button ("Add" without one, else "Change"). */
class EmailTextWatcher(private val activity: EditProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        activity.binding?.j?.setText(if (s.isNullOrEmpty()) R.string.add else R.string.change)
    }
}
