package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ViewRunnable

/** The text input (type 3) field; asking for input focuses it and opens the keyboard once it is laid out. */
class ZInputType3VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    fun requestInput() {
        requestFocus()
        post(ViewRunnable(this, 4))
    }
}
