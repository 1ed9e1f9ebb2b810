package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** A label whose text runs along the upper arc of the view's oval, as on a round badge. */
class CurvedTextViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    private val arc = Path()

    override fun onDraw(canvas: Canvas) {
        val label = text?.toString()
        if (label.isNullOrEmpty() || width == 0 || height == 0) return
        paint.color = currentTextColor
        val inset = paint.textSize
        arc.reset()
        arc.addArc(RectF(inset, inset, width - inset, height - inset), 180f, 180f)
        canvas.drawTextOnPath(label, arc, 0f, 0f, paint)
    }
}
