package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image inside a story ring. The ring shows the [Status]: red while unseen, grey once seen, and
 * a turning arc while the stories load.
 */
open class ProgressiveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class Status { UNCLICKED, CLICKED, LOADING, LOADING_CLICKED }

    var status: Status = Status.UNCLICKED
        set(value) {
            field = value
            invalidate()
        }

    private val ringWidth = 2 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
    }
    private val bounds = RectF()
    private var sweepStart = 0f

    init {
        val pad = (ringWidth * 2).toInt()
        setPadding(pad, pad, pad, pad)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        bounds.set(half, half, width - half, height - half)
        paint.color = if (status == Status.UNCLICKED || status == Status.LOADING) Color.rgb(0xE2, 0x37, 0x44) else Color.GRAY
        if (status == Status.LOADING || status == Status.LOADING_CLICKED) {
            canvas.drawArc(bounds, sweepStart, 270f, false, paint)
            sweepStart = (sweepStart + 12f) % 360f
            postInvalidateDelayed(16)
        } else {
            canvas.drawOval(bounds, paint)
        }
    }

    companion object {
        /** How long (ms) the loading ring turns before the stories open. */
        @JvmStatic
        var loadingDelay: Long = 500L
    }
}
