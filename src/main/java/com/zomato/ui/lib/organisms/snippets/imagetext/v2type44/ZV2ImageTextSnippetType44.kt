package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * An image-text card whose background can switch colour: the new colour covers the card from the
 * start edge while [colorSwitchOffset] counts down from the card's width to 0.
 */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var colorSwitchAnimator: ValueAnimator? = null
    var colorSwitchOffset: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /** Data handed in before the card was laid out, bound once the posted bind runs. */
    var pendingBind: Runnable? = null
    private var fromColor: Int? = null
    private var toColor: Int? = null
    private val paint = Paint()

    init {
        setWillNotDraw(false)
    }

    fun setupColorSwitch(data: ColorSwitchData) {
        fromColor = ViewUtils2.getColorFromData(context, data.fromColor)
        toColor = ViewUtils2.getColorFromData(context, data.toColor)
        colorSwitchOffset = width
    }

    fun resetColorSwitch() {
        colorSwitchAnimator?.cancel()
        colorSwitchAnimator = null
        fromColor = null
        toColor = null
        colorSwitchOffset = 0
    }

    /** The switch is done: the card keeps the new colour. */
    fun onColorSwitchEnd() {
        colorSwitchOffset = 0
    }

    override fun onDraw(canvas: Canvas) {
        fromColor?.let {
            paint.color = it
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
        toColor?.let {
            paint.color = it
            canvas.drawRect(0f, 0f, (width - colorSwitchOffset).toFloat(), height.toFloat(), paint)
        }
        super.onDraw(canvas)
    }

    companion object {
        @JvmStatic
        fun runDeferredBind(view: ZV2ImageTextSnippetType44) {
            val bind = view.pendingBind
            view.pendingBind = null
            bind?.run()
        }
    }
}

/** Ends a card's colour switch when its animator ends. */
class ColorSwitchAnimatorListener(private val view: ZV2ImageTextSnippetType44) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.onColorSwitchEnd()
    }
}
