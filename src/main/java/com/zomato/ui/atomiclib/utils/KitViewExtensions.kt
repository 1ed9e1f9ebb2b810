@file:JvmName("KitViewExtensionsKt")

package com.zomato.ui.atomiclib.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.BorderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

// More of the kit's helpers in function form: backgrounds, borders, images, icons and text.

// ---- backgrounds and borders ----

private fun roundRect(color: Int): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
    }

/** A rectangle of [color] with corners of [radius]. */
fun createRoundedBackground(radius: Float, color: Int, view: View?): GradientDrawable =
    roundRect(color).apply { cornerRadius = radius }

/** Gives [view] a background of [color] with all corners of [radius]. */
fun setRoundedBackground(radius: Number, color: Int, view: View?) = ViewUtils2.setRoundedBackground(radius.toFloat(), color, view)

/** Gives [view] a background of [color] whose top-left and top-right corners are rounded. */
fun setRoundedBackground(topLeftRadius: Float, topRightRadius: Float, color: Int, view: View?) =
    ViewUtils2.setRoundedBackground(view, color, floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0f, 0f, 0f, 0f))

/** A background of [color] with corners of [radius] and a stroke, dashed when [dashWidth] is above 0. */
fun View.setRoundedStrokeBackground(
    color: Int, radius: Float, strokeColor: Int, strokeWidth: Int, dashWidth: Float = 0f, dashGap: Float = 0f,
) {
    background = roundRect(color).apply {
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
    }
}

fun setRoundRectBgWithRadiiAndStroke(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

/** [radii] holds eight values, an x/y pair for each corner from the top left, clockwise. */
fun View.setBackgroundWithCornerRadii(color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedBackground(this, color, radii, strokeColor, strokeWidth)

fun View.setBackgroundWithCornerRadius(color: Int, radius: Number, strokeColor: Int, strokeWidth: Int, dashWidth: Float? = null) {
    background = roundRect(color).apply {
        cornerRadius = radius.toFloat()
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor, dashWidth ?: 0f, dashWidth ?: 0f)
    }
}

fun View.setBackgroundWithBorder(color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) =
    ViewUtils2.setRoundedBackground(this, color, radius, strokeColor, strokeWidth)

fun View.setCornerRadiusAndStroke(color: Int, radius: Float, strokeColor: Int, strokeWidth: Number) =
    ViewUtils2.setRoundedBackground(this, color, radius, strokeColor, Math.round(strokeWidth.toFloat()))

fun View.setRoundedCornersColorData(fillColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Float) =
    ViewUtils2.setRoundedBackground(this, fillColor, cornerRadius, strokeColor, Math.round(strokeWidth))

/** Colours the shadow that the view's elevation casts (drawn from Android 9). */
fun View.setShadowColors(ambientColor: Int, spotColor: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ambientColor
        outlineSpotShadowColor = spotColor
    }
}

/** Fades the background colour from [fromColor] to [toColor]. */
fun View.setBackgroundColorWithAnimateColor(fromColor: Int, toColor: Int, duration: Long = 300L) {
    ValueAnimator.ofArgb(fromColor, toColor).apply {
        this.duration = duration
        addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
    }.start()
}

fun setBackgroundColorData(view: View?, colorData: ColorData?) {
    view ?: return
    ViewUtils2.getColorFromData(view.context, colorData)?.let { view.setBackgroundColor(it) }
}

/** Puts the theme's touch ripple back over the view, after its background was replaced. */
fun View.restoreTouchFeedback() {
    val value = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true) && value.resourceId != 0) {
        foreground = context.getDrawable(value.resourceId)
    }
}

/**
 * Draws [border] around [view] on [canvas], inset by half the stroke so that it stays inside,
 * with [corners] as the eight corner radii. Several colours draw as a left-to-right gradient,
 * built once for the view's width and handed back for the next draw.
 */
fun drawBorder(
    view: View, canvas: Canvas, border: BorderData, paint: Paint, path: Path, bounds: Rect,
    gradient: LinearGradient?, strokeWidth: Int, corners: FloatArray,
): LinearGradient? {
    val colors = border.colors?.mapNotNull { ViewUtils2.getColorFromData(view.context, it) }.orEmpty()
    if (colors.isEmpty()) return gradient
    val width = border.width?.let { ViewUtils2.floatDpToPx(it) } ?: strokeWidth.toFloat()
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = width
    var shader = gradient
    if (colors.size > 1) {
        if (shader == null) {
            shader = LinearGradient(0f, 0f, view.width.toFloat(), 0f, colors.toIntArray(), null, Shader.TileMode.CLAMP)
        }
        paint.shader = shader
    } else {
        paint.shader = null
        paint.color = colors[0]
    }
    bounds.set(0, 0, view.width, view.height)
    val half = width / 2f
    path.reset()
    path.addRoundRect(RectF(bounds).apply { inset(half, half) }, corners, Path.Direction.CW)
    canvas.drawPath(path, paint)
    return shader
}

// ---- colours and sizes ----

fun Context.getValidColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** The colour [colorData] names, or null. */
fun Context.getColorFromAttr(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** The [ZButton] dimension of a server button size ("small", "medium", "large"). */
fun getDimension(size: String): Int = ViewUtils2.getButtonDimension(size)

fun getGravity(alignment: String?): Int = ViewUtils2.getGravityForAlignment(alignment)

/** The display metrics that sizes are worked out from, set by [initDisplayMetrics]. */
var kitDisplayMetrics: DisplayMetrics? = null
    private set

fun initDisplayMetrics(context: Context) {
    kitDisplayMetrics = context.resources.displayMetrics
}

// ---- images ----

fun ImageView.setImage(data: ImageData?) = ViewUtils2.setImageData(this, data)

fun ImageView.bindImageData(data: ImageData?) = ViewUtils2.setImageData(this, data)

/** Shows [data] at the height of [heightRes] and a width of height x [aspectRatio] (or the image's own ratio). */
fun ImageView.setImageDimensions(data: ImageData?, aspectRatio: Float, heightRes: Int) =
    ViewUtils2.setImageWithHeight(this, data, aspectRatio, heightRes)

/** Shows [data] with a height of its width / [aspectRatio]. */
fun ImageView.setImageWithAspectRatio(data: ImageData?, aspectRatio: Float) {
    ViewUtils2.setImageData(this, data)
    if (data == null || aspectRatio <= 0f) return
    val width = layoutParams?.width?.takeIf { it > 0 } ?: return
    layoutParams = layoutParams.apply { height = (width / aspectRatio).toInt() }
}

/** Shows [data] in a square of [sizeRes] x [scale], or at the image's own size when it gives one. */
fun ImageView.setData(data: ImageData?, scale: Float, sizeRes: Int) {
    ViewUtils2.setImageData(this, data)
    val size = (resources.getDimensionPixelSize(sizeRes) * scale).toInt()
    layoutParams?.let {
        it.width = data?.width?.let { w -> ViewUtils2.dpToPx(w * scale) } ?: size
        it.height = data?.height?.let { h -> ViewUtils2.dpToPx(h * scale) } ?: size
        layoutParams = it
    }
}

/** Sizes the view to the image's own width and height (dp, x [scale]); a missing side wraps its content. */
fun ImageView.setAutomaticAlignmentData(data: ImageData?, scale: Float) {
    data ?: return
    if (data.width == null && data.height == null) return
    layoutParams?.let {
        it.width = data.width?.let { w -> ViewUtils2.dpToPx(w * scale) } ?: android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        it.height = data.height?.let { h -> ViewUtils2.dpToPx(h * scale) } ?: android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = it
    }
}

/** Sizes the view to [data]'s width and height in dp, else to [sizeRes] (when given). */
fun ImageView.updateImageSize(data: ImageData?, sizeRes: Int?) {
    val fallback = sizeRes?.let { resources.getDimensionPixelSize(it) }
    val params = layoutParams ?: return
    (data?.width?.let { ViewUtils2.dpToPx(it) } ?: fallback)?.let { params.width = it }
    (data?.height?.let { ViewUtils2.dpToPx(it) } ?: fallback)?.let { params.height = it }
    layoutParams = params
}

// ---- icons and text ----

/** Shows [data]'s glyph; without a colour in the data it takes [defaultColor]. */
fun ZIconFontTextView.setIconData(data: IconData?, defaultColor: Int? = null, visibilityIfNull: Int = View.GONE) {
    ViewUtils2.setIconData(this, data, visibilityIfNull)
    if (data?.color == null && defaultColor != null) setTextColor(defaultColor)
}

fun TextView.setIconFontData(data: IconData?) = ViewUtils2.setIconData(this, ZIconData.create(data))

fun TextView.bindIconData(data: ZIconData?) = ViewUtils2.setIconData(this, data)

fun TextView?.setZIconData(data: ZIconData?) {
    if (this != null) ViewUtils2.setIconData(this, data)
}

fun TextView.setData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun TextView.setData(data: TextData?) = ViewUtils2.setTextData(this, data)

fun TextView.applyTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun String?.toSpannable(): Spannable = SpannableString(this.orEmpty())

/** Colours the icon [color]; [pressedColor] and [disabledColor] (when given) for those states. */
fun ZIconFontTextView.setSingleColor(color: Int, pressedColor: Int?, disabledColor: Int?) {
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled), intArrayOf())
    setTextColor(ColorStateList(states, intArrayOf(pressedColor ?: color, disabledColor ?: color, color)))
}

/** Colours the button's text and icon [color]; [pressedColor] and [disabledColor] (when given) for those states. */
fun ZButton.setSingleColor(color: Int, pressedColor: Int?, disabledColor: Int?) {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(),
    )
    val list = ColorStateList(states, intArrayOf(pressedColor ?: color, disabledColor ?: color, color))
    setTextColor(list)
    compoundDrawableTintList = list
}

// ---- misc ----

fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false

fun Context?.toActivity(): Activity? = ViewUtils2.findActivity(this)

/** Scrolls [recyclerView] smoothly until row [position] stands at its start. */
fun smoothScrollTo(position: Int, recyclerView: RecyclerView) {
    val scroller = object : LinearSmoothScroller(recyclerView.context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
    scroller.targetPosition = position
    recyclerView.layoutManager?.startSmoothScroll(scroller)
}

/** The text with its prefix and suffix texts, a space apart; null when it has none of them. */
fun TextData.formatText(): String? =
    listOfNotNull(prefixText?.takeIf { it.isNotEmpty() }, text, suffixText?.takeIf { it.isNotEmpty() })
        .takeIf { it.isNotEmpty() }?.joinToString(" ")
