package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

/** A [ZTextView] on a circle (or pill, when wider than tall) of a solid colour. */
open class ZCircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()

    init {
        background = shape
    }

    fun setSolidColor(color: Int) {
        shape.setColor(color)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shape.cornerRadius = Math.min(w, h) / 2f
    }
}
