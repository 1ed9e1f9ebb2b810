package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * An image view clipped to rounded corners ([cornerRadius] px, or a circle when [isCircle]). An
 * [aspectRatio] above 0 makes its height width / ratio.
 */
open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        @JvmName("setCornerRadiusValue") set(value) {
            field = value
            invalidate()
        }

    var isCircle: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var aspectRatio: Float = 0f
        private set

    /** The image data last set, or null. */
    var imageData: ImageData? = null
        private set

    private val clipPath = Path()
    private val rect = RectF()

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        val radius = if (isCircle) Math.min(width, height) / 2f else cornerRadius
        if (radius <= 0f) {
            super.onDraw(canvas)
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    /** Shows [data] (see [ViewUtils2.setImageData]), taking its aspect ratio when it has one. */
    fun setImageData(data: ImageData?) {
        imageData = data
        data?.aspectRatio?.takeIf { it > 0f }?.let { setAspectRatio(it) }
        ViewUtils2.setImageData(this, data)
    }

    fun loadImage(data: ImageData?) = setImageData(data)

    /** Shows [data] at the size of the dimension resources [widthRes] and [heightRes] (when given). */
    fun loadImage(data: ImageData?, widthRes: Int?, heightRes: Int?) {
        layoutParams?.let { params ->
            widthRes?.let { params.width = resources.getDimensionPixelSize(it) }
            heightRes?.let { params.height = resources.getDimensionPixelSize(it) }
            layoutParams = params
        }
        setImageData(data)
    }

    /** Shows [data] with its height following its width by its aspect ratio (or [ratio], else 1). */
    fun loadImageAndFitHeightToWidth(data: ImageData?, ratio: Float?) {
        setImageData(data)
        setAspectRatio(data?.aspectRatio ?: ratio ?: 1f)
    }

    /** Shows [data] at width / [ratio] height. */
    fun setImageWithAspectRatio(data: ImageData?, ratio: Float) {
        setImageData(data)
        setAspectRatio(ratio)
    }
}
