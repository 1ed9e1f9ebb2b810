package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The tag search field of the write-review page: a text field whose keyboard opens and closes with it. */
class TagInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val inputField: TextInputLayout? = TextInputLayout(context).also {
        it.addView(TextInputEditText(it.context))
        addView(it)
    }

    init {
        setOnClickListener { inputField?.editText?.requestFocus() }
    }
}
