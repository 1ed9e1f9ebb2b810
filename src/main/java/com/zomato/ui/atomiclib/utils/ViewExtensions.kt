@file:JvmName("ViewExtensionsKt")

package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

// The kit's helpers in function form, as views and data classes call them.

// ---- colours ----

fun getColorFromData(context: Context?, colorData: ColorData?): Int? =
    context?.let { ViewUtils2.getColorFromData(it, colorData) }

@JvmName("contextGetColorFromData")
fun Context.getColorFromData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun getColorFromColorData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

fun resolveColorFromColorData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

fun getTextColorFromData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

fun getColorIntOrNull(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

/** [colorData]'s colour, else 0 (transparent). */
fun getColorInt(context: Context?, colorData: ColorData?): Int = getColorFromData(context, colorData) ?: 0

fun Context.resolveColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.resolveBgColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.safeGetColorInt(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.getColorFromToken(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.toColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

// ---- sizes ----

fun dpToPx(dp: Number): Int = ViewUtils2.dpToPx(dp)

@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = ViewUtils2.dpToPx(this)

fun intDpToPx(dp: Int): Int = ViewUtils2.dpToPx(dp)

fun floatDpToPx(dp: Number): Float = ViewUtils2.floatDpToPx(dp.toFloat())

fun dpToPxFloat(dp: Number): Float = ViewUtils2.floatDpToPx(dp.toFloat())

fun getScreenWidth(): Int = ViewUtils2.getScreenWidth()

fun getDimenPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun getDimenPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

fun getDimensionPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

fun getDimenInPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun dimenToPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun dimenToPixels(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

/** This dimension resource's size in pixels. */
fun Int.getDimen(context: Context): Float = context.resources.getDimension(this)

// ---- lists ----

fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> getItemAtOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = list?.getOrNull(index)

// ---- text ----

fun setTextData(textView: TextView?, data: ZTextData?) = ViewUtils2.setTextData(textView, data)

fun setTextData(textView: TextView?, data: TextData?) = ViewUtils2.setTextData(textView, data)

/** Shows [data]; with no text the view takes [visibilityIfNull]. */
@JvmName("textViewSetZTextData")
fun TextView.setZTextData(data: ZTextData?, visibilityIfNull: Int = data?.visibilityIfNull ?: View.GONE) =
    ViewUtils2.setTextData(this, data, visibilityIfNull)

@JvmName("textViewBindTextData")
/** Sets [data] on this text view; a null view is skipped. */
fun ZTextView?.setTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun TextView.bindTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun TextView.setDataWithGoneOnNull(data: TextData?) = ViewUtils2.setTextData(this, ZTextData.create(textData = data))

/** Shows [text], or hides [textView] when there is none. */
fun setDataElseHide(textView: TextView?, text: CharSequence?) {
    textView ?: return
    textView.text = text
    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Gravity of "left", "center" or "right". */
fun String?.toGravity(): Int = ViewUtils2.getGravityForAlignment(this)

fun getGravityFromAlignment(alignment: String?): Int = ViewUtils2.getGravityForAlignment(alignment)

/** The typeface of a server font: bold for semibold and heavier. */
fun TextSizeData?.toTypeface(context: Context): Typeface {
    val type = this?.let { ZTextData.textTypeOf(it) } ?: 0
    return Typeface.create(Typeface.SANS_SERIF, if (type / 10 >= 3) Typeface.BOLD else Typeface.NORMAL)
}

/** The text size dimension of this server font (300 when it names no size). */
fun TextSizeData.getTextSizeDimen(): Int = ZTextView.getTextSizeDimen(ZTextData.textTypeOf(this) ?: 0)

fun Double?.isNonZero(): Boolean = this != null && this != 0.0

// ---- images ----

fun setImageData(imageView: ImageView?, data: ImageData?, placeholder: Int?) = ViewUtils2.setImageData(imageView, data, placeholder)

@JvmName("imageViewSetImageData")
fun ImageView.setImageData(data: ImageData?, placeholder: Int? = null) = ViewUtils2.setImageData(this, data, placeholder)

/** Shows [data]'s image, with its own placeholder unless [placeholder] is given. */
fun ImageView.setImageData(data: ZImageData?, placeholder: Int?) = ViewUtils2.setImageData(this, data?.imageData, placeholder ?: data?.placeholderRes)

/** Sizes this image to [widthRes] x [heightRes] (dimension resources), then loads [data]. */
fun ImageView.loadImage(data: ImageData?, widthRes: Int, heightRes: Int) {
    layoutParams?.let {
        it.width = resources.getDimensionPixelSize(widthRes)
        it.height = resources.getDimensionPixelSize(heightRes)
        layoutParams = it
    }
    ViewUtils2.setImageData(this, data, null)
}

/** Loads [data] and makes the height follow the width through the image's aspect ratio (1 when it has none). */
fun ImageView.loadImageAndFitHeightToWidth(data: ImageData?, placeholder: Int?) {
    ViewUtils2.setImageData(this, data, placeholder)
    val params = layoutParams ?: return
    val width = if (params.width > 0) params.width else return
    params.height = (width / (data?.aspectRatio ?: 1f)).toInt()
    layoutParams = params
}

// ---- margins and paddings ----

/**
 * Sets the margins given (px); a null one stays. [topMargin], [endMargin] and [bottomMargin] are
 * the same as [top], [end] and [bottom].
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, topMargin: Int? = null,
                    endMargin: Int? = null, bottomMargin: Int? = null) =
    ViewUtils2.setMargins(this, start, top ?: topMargin, end ?: endMargin, bottom ?: bottomMargin)

fun View.setViewMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMargins(this, left, top, right, bottom)

@JvmName("setViewMarginsOf")
fun setViewMargins(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = ViewUtils2.setMargins(view, start, top, end, bottom)

/** Margins given as dimension resources; a null one stays. */
fun View.setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils.setMarginsRes(this, start, top, end, bottom)

fun View.setMarginRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils.setMarginsRes(this, start, top, end, bottom)

fun View.setMarginsFromDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils.setMarginsRes(this, start, top, end, bottom)

/** The same margin resource on every side. */
fun View.setMarginDimens(dimenRes: Int) = ViewUtils.setMarginsRes(this, dimenRes, dimenRes, dimenRes, dimenRes)

fun View.setMarginFromLayoutConfig(config: LayoutConfigData?) = ViewUtils.applyLayoutConfigMargins(this, config)

fun View.setPaddingFromLayoutConfig(config: LayoutConfigData?) = ViewUtils.applyLayoutConfigPadding(this, config)

/** Paddings (px) that are given; a null one stays. */
fun View.setViewPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)

@JvmName("setViewPaddingOf")
fun setViewPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    view?.setViewPadding(left, top, right, bottom)
}

/** Paddings given as dimension resources; a null one stays. */
fun View.setPaddingRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val r: Resources = resources
    setPaddingRelative(start?.let { r.getDimensionPixelOffset(it) } ?: paddingStart, top?.let { r.getDimensionPixelOffset(it) } ?: paddingTop,
        end?.let { r.getDimensionPixelOffset(it) } ?: paddingEnd, bottom?.let { r.getDimensionPixelOffset(it) } ?: paddingBottom)
}

fun View.setPaddingDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) = setPaddingRes(start, top, end, bottom)

/** [padding] px on the left and right of [view]; [vertical] px above and below. */
fun setHorizontalPadding(padding: Int, vertical: Int, view: View?) {
    view?.setPadding(padding, vertical, padding, vertical)
}

/** The weight of a view in a LinearLayout (0 when null). */
fun View.setLayoutWeight(weight: Float?) {
    val params = layoutParams as? LinearLayout.LayoutParams ?: return
    params.weight = weight ?: 0f
    layoutParams = params
}

/** The view's bottom edge on the screen, in px. */
fun View.getScreenBottom(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1] + height
}

// ---- layout ----

/** Runs [action] once the view is laid out (now, when it already is). */
fun View.runAfterLayout(action: () -> Unit) = ViewUtils.runWhenLaidOut(this, Runnable(action))

@JvmName("runAfterLayoutOf")
fun runAfterLayout(view: View?, action: () -> Unit) {
    view?.runAfterLayout(action)
}

fun View.doOnLayoutReady(action: () -> Unit) = runAfterLayout(action)


// ---- separators ----

/** Shows [data]'s colour and type ("dashed" draws dashes); with no data the separator is GONE. */
fun com.zomato.ui.atomiclib.atom.ZSeparator.setSeparatorData(data: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator?) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    ViewUtils2.getColorFromData(context, data.colorData)?.let { setSeparatorColor(it) }
    setSeparatorType(if (data.type == "dashed") 6 else 0)
}

// ---- text ----

/** [text] with its markdown read when [markdownVersion] is set (links kept with [keepLinks]), else as given. */
fun getFormattedText(context: Context?, text: String?, keepLinks: Boolean = true, markdownVersion: Int? = null): CharSequence =
    if (markdownVersion != null && markdownVersion > 0) {
        com.zomato.ui.atomiclib.markdown.MarkdownParser.parse(text, keepLinks)
    } else {
        text ?: ""
    }

/** At most [lines] lines (no limit when null), cut as [truncateAt] says. */
fun TextView.setMaxLinesAndEllipsize(lines: Int?, truncateAt: android.text.TextUtils.TruncateAt?) {
    maxLines = lines ?: Int.MAX_VALUE
    ellipsize = truncateAt
}

// ---- corners ----

/** Clips [view] to corners of [radius]; type 1 rounds the top corners only. */
fun setRoundedCorners(radius: Float, type: Int, view: View?) = ViewUtils2.setCornerRadius(radius, type, view)

fun setRoundedCornerOutline(radius: Float, type: Int, view: View?) = ViewUtils2.setCornerRadius(radius, type, view)

// ---- images ----

/** Shows [data] at the size of the dimension resources [widthRes] and [heightRes] (when given). */
fun ImageView.loadImage(data: ImageData?, widthRes: Int?, heightRes: Int?) {
    layoutParams?.let { params ->
        widthRes?.let { params.width = resources.getDimensionPixelSize(it) }
        heightRes?.let { params.height = resources.getDimensionPixelSize(it) }
        layoutParams = params
    }
    ViewUtils2.setImageData(this, data)
}

/** Shows [data]; an image view that keeps an aspect ratio takes the image's (or [ratio]). */
fun ImageView.loadImageAndFitHeightToWidth(data: ImageData?, ratio: Float?) {
    (this as? com.zomato.ui.atomiclib.atom.ZRoundedImageView)?.loadImageAndFitHeightToWidth(data, ratio)
        ?: ViewUtils2.setImageData(this, data)
}

/** [text] between the glyphs of [prefixCode] and [suffixCode], in [color], at [textSizePx]; the icons are glyphs of the text, so they always take its size. */
@Suppress("UNUSED_PARAMETER")
fun TextView.setTextWithIcons(text: CharSequence?, color: Int, suffixCode: String?, prefixCode: String?, textSizePx: Float, iconSizeFromText: Boolean) =
    ViewUtils.setTextWithIcons(this, text, color, suffixCode, prefixCode, textSizePx)

/** Outlines [view] (a dot indicator) with a one-dp border of [color], its corners rounded by [radius] px. */
fun updateDotBorder(radius: Float, color: Int, view: View) {
    view.background = android.graphics.drawable.GradientDrawable().apply {
        cornerRadius = radius
        setStroke(ViewUtils2.dpToPx(1), color)
    }
}
