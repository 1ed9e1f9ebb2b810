package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.application.zomato.faq.views.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A choice shown as an image and text, switched on and off by taps: on, it takes the theme's
 * light shade with a border of its stronger one; off, white with a grey border.
 */
class TypeImageTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    /** Whether the choice is on. */
    var toggled = false
        private set

    init {
        setOnClickListener(MultiClickListener(this, 22))
    }

    fun toggle() {
        toggled = !toggled
        isSelected = toggled
    }

    /**
     * Fills the background and draws the border, each from a colour resource or, where that is not
     * given, from a theme attribute (a theme without the attribute leaves that colour transparent).
     */
    fun applyColors(
        backgroundColor: Int? = null,
        borderColor: Int? = null,
        backgroundColorAttr: Int? = null,
        borderColorAttr: Int? = null,
    ) {
        val fill = resolveColor(backgroundColor, backgroundColorAttr)
        val stroke = resolveColor(borderColor, borderColorAttr)
        background = GradientDrawable().apply {
            setColor(fill)
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), stroke)
        }
    }

    private fun resolveColor(colorRes: Int?, colorAttr: Int?): Int {
        if (colorRes != null) return ContextCompat.getColor(context, colorRes)
        if (colorAttr != null) {
            val value = TypedValue()
            if (context.theme.resolveAttribute(colorAttr, value, true)) return value.data
        }
        return 0
    }
}
