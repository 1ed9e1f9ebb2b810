package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.views.MenuTouchListener

/**
 * A text field with a drawable at each end: a tap on the start one (back) or the end one (clear)
 * goes to [drawableClickListener] instead of the field.
 */
class InputFieldWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DrawableClickListener {
        fun onStartDrawableClicked()

        fun onEndDrawableClicked()
    }

    var drawableClickListener: DrawableClickListener? = null

    val editText: EditText = EditText(context).also { addView(it) }

    init {
        editText.setOnTouchListener(MenuTouchListener(this, 2))
    }
}
