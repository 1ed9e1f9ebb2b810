package com.zomato.ui.atomiclib.molecules

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A loading placeholder: its children are drawn under a light band that sweeps from left to right
 * while the view is attached and shown.
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    /** Starts the sweep now (it also starts whenever the view is attached). */
    fun startShimmer() {
        if (!animator.isStarted) animator.start()
    }

    /** The placeholder layout shown under the sweep (0 for none); setting it replaces what it showed before. */
    var shimmerLayout: Int = 0
        @JvmName("shimmerLayoutValue") set(layoutRes) {
            field = layoutRes
            removeAllViews()
            if (layoutRes != 0) LayoutInflater.from(context).inflate(layoutRes, this, true)
        }

    fun setShimmerLayout(layoutRes: Int) {
        shimmerLayout = layoutRes
    }

    /** Stops the sweep, leaving the band where it was. */
    fun stopShimmer() {
        animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (width == 0) return
        val x = -width + 2 * width * phase
        paint.shader = LinearGradient(x, 0f, x + width, 0f,
            intArrayOf(Color.TRANSPARENT, Color.argb(0x55, 0xFF, 0xFF, 0xFF), Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
