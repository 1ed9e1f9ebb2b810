/*
 * Turns an icon-font glyph into a drawable that `draw` renders as text, centred on the bounds at a
 * text size equal to `size`. `Builder` fills the glyph and, through `setSize`, both the size and a
 * square of bounds at the origin. Until `setSize` runs, `size` is 16dp and the bounds stay empty
 * unless the host sets them, so the glyph is centred on the point (0, 0).
 */
package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Draws one icon-font glyph (given by its hex code point), centred, in a square of its size. */
class IconFontDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var glyph: String? = null
    /**
     * Density times 16, truncated; at density 2.5 the default size is 40 px.
     */
    private var size: Int = context.resources.displayMetrics.density.times(16).toInt()

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun draw(canvas: Canvas) {
        // With no glyph set, nothing is drawn.
        val text = glyph ?: return
        // The text size is read at every draw, so a later `setSize` takes effect on the next draw.
        paint.textSize = size.toFloat()
        val b = bounds
        // Ascent is negative and descent positive, so half their sum is how far the text's middle
        // sits from the baseline. With ascent -12 and descent 4 that is -4, and the baseline goes
        // 4 px below the centre.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, b.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** Builds the drawable of one glyph and sizes it. */
    class Builder(context: Context) {
        val drawable = IconFontDrawable(context)

        fun setIconFontChar(code: String): Builder {
            drawable.glyph = ViewUtils2.iconCodeToText(code)
            return this
        }

        /** Glyph size and bounds, in px. */
        fun setSize(px: Int): Builder {
            drawable.size = px
            // The bounds match the intrinsic size, so the glyph's centre lands at px/2.
            drawable.setBounds(0, 0, px, px)
            return this
        }
    }
}
