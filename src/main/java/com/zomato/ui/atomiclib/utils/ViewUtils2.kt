package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** View helpers of the kit: colours from [ColorData], text and image binding, sizes and margins. */
object ViewUtils2 {

    // ---- sizes ----

    @JvmStatic
    fun dpToPx(dp: Number): Int = Math.round(dp.toFloat() * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun floatDpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun intDpToPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimension(dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

    @JvmStatic
    fun getDimen(dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimenPixels(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    // ---- colours ----

    /**
     * The colour a [ColorData] names: its hex value, else the palette colour `sushi_<type>_<shade>`
     * (`sushi_white`, `sushi_black` for those two); alpha (0..1) or transparency (1 = clear)
     * applied. Null when the data names no known colour.
     */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? {
        colorData ?: return null
        val base = colorData.hex?.let { parseHex(it) } ?: paletteColor(context, colorData.type, colorData.shade) ?: return null
        val alpha = colorData.alpha ?: colorData.transparency?.let { 1.0 - it }
        return if (alpha == null) base else applyAlpha(base, alpha)
    }

    @JvmStatic
    fun getColorFromColorData(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColorFromGenericColorData(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The colour of a colour resource. */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    private fun parseHex(hex: String): Int? = try {
        Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun paletteColor(context: Context, type: String?, shade: String?): Int? {
        val name = type?.lowercase() ?: return null
        val res = context.resources
        val pkg = context.packageName
        val id = listOf("sushi_${name}_${shade ?: "500"}", "sushi_$name")
            .map { res.getIdentifier(it, "color", pkg) }
            .firstOrNull { it != 0 } ?: return null
        return ContextCompat.getColor(context, id)
    }

    private fun applyAlpha(color: Int, alpha: Double): Int {
        val a = Math.round(alpha.coerceIn(0.0, 1.0) * 255).toInt()
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }

    // ---- text ----

    /** The text type a server font names, or null. */
    @JvmStatic
    fun getTextType(font: TextSizeData): Int? = ZTextData.textTypeOf(font)

    /** The regular-weight size type of a server font, or null. */
    @JvmStatic
    fun getTextSizeType(font: TextSizeData): Int? = ZTextData.sizeTypeOf(font)

    /** Gravity for "left", "center" or "right" (start when unknown). */
    @JvmStatic
    fun getTextGravity(alignment: String?): Int = getGravityForAlignment(alignment)

    @JvmStatic
    fun getGravityForAlignment(alignment: String?): Int = when (alignment?.lowercase()) {
        "center" -> Gravity.CENTER
        "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.START or Gravity.CENTER_VERTICAL
    }

    /**
     * Shows [data] in [textView]; with no text the view takes [visibilityIfNull] (GONE by
     * default, or the data's own value when it has one).
     */
    @JvmStatic
    @JvmOverloads
    fun setTextData(textView: TextView?, data: ZTextData?, visibilityIfNull: Int = data?.visibilityIfNull ?: View.GONE, fallbackText: String? = null) {
        textView ?: return
        val text = data?.text ?: fallbackText
        if (text.isNullOrEmpty()) {
            textView.visibility = visibilityIfNull
            return
        }
        textView.visibility = View.VISIBLE
        if (textView is ZTextView) {
            textView.applyZTextData(data, text)
            return
        }
        textView.text = text
        data ?: return
        val context = textView.context
        val color = getColorFromData(context, data.color)
            ?: data.textColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
        if (color != null) textView.setTextColor(color)
        if (data.maxLines != Int.MAX_VALUE) textView.maxLines = data.maxLines
        textView.ellipsize = data.ellipsize
        data.alignment?.let { textView.gravity = getTextGravity(it) }
    }

    /** Shows a server [TextData] with the view's own type and colour as defaults. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData?) {
        setTextData(textView, ZTextData.create(textData = data))
    }

    @JvmStatic
    fun setZTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun setZTextDataWithOptions(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun applyTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun bindTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    // ---- buttons ----

    /** The [ZButton] type of a server button type: "outline", "text", else solid. */
    @JvmStatic
    fun getButtonType(type: String?): Int = when (type?.lowercase()) {
        "outline" -> ZButton.TYPE_OUTLINE
        "text" -> ZButton.TYPE_TEXT
        else -> ZButton.TYPE_SOLID
    }

    /** The [ZButton] dimension of a server size: "small", "large", else medium. */
    @JvmStatic
    fun getButtonDimension(size: String?): Int = when (size?.lowercase()) {
        "small" -> ZButton.DIMENSION_SMALL
        "large" -> ZButton.DIMENSION_LARGE
        else -> ZButton.DIMENSION_MEDIUM
    }

    // ---- icons ----

    /** The character of an icon-font code point given in hex ("e875"), or null. */
    @JvmStatic
    fun iconCodeToText(code: String?): String? {
        val value = code?.trim()?.removePrefix("0x")?.takeIf { it.isNotEmpty() }?.toIntOrNull(16) ?: return null
        return String(Character.toChars(value))
    }

    @JvmStatic
    fun getIconFontText(code: String?): String? = iconCodeToText(code)

    /** Shows [iconData]'s glyph in colour; with no icon the view takes [visibilityIfNull]. */
    @JvmStatic
    @JvmOverloads
    fun setIconData(view: ZIconFontTextView?, iconData: IconData?, visibilityIfNull: Int = View.GONE) {
        view ?: return
        val text = iconCodeToText(iconData?.code)
        if (text == null) {
            view.visibility = visibilityIfNull
            return
        }
        view.visibility = View.VISIBLE
        view.text = text
        getColorFromData(view.context, iconData?.color)?.let { view.setTextColor(it) }
        iconData?.size?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat()) }
    }

    /**
     * Shows [data]: the icon's glyph, else its fallback text; the icon's colour, else the colour
     * resource given; with neither glyph nor text the view takes [visibilityIfNull].
     */
    @JvmStatic
    @JvmOverloads
    fun setIconData(view: TextView?, data: ZIconData?, visibilityIfNull: Int = View.GONE) {
        view ?: return
        val text = iconCodeToText(data?.code) ?: data?.iconText
        if (text.isNullOrEmpty()) {
            view.visibility = visibilityIfNull
            return
        }
        view.visibility = View.VISIBLE
        view.text = text
        val color = getColorFromData(view.context, data?.color)
            ?: data?.iconColorRes?.takeIf { it != Int.MIN_VALUE }?.let { ContextCompat.getColor(view.context, it) }
        if (color != null) view.setTextColor(color)
        data?.iconSizeRes?.takeIf { it != Int.MIN_VALUE }?.let {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(it))
        }
        getColorFromData(view.context, data?.bgColor)?.let { view.setBackgroundColor(it) }
    }

    @JvmStatic
    fun setZIconData(view: TextView?, data: ZIconData?) = setIconData(view, data)

    // ---- images ----

    /**
     * Shows [imageData] in [imageView]: the placeholder (or background) colour, the scale type,
     * and the url kept as the view's content description. Images are not downloaded here.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, placeholder: Int? = null, visibilityIfNull: Int = View.GONE) {
        imageView ?: return
        if (imageData == null || (imageData.url.isNullOrEmpty() && imageData.animationData == null)) {
            imageView.visibility = visibilityIfNull
            return
        }
        imageView.visibility = View.VISIBLE
        val context = imageView.context
        val color = getColorFromData(context, imageData.placeHolderColor)
            ?: getColorFromData(context, imageData.bgColor)
            ?: placeholder?.let { ContextCompat.getColor(context, it) }
            ?: Color.LTGRAY
        imageView.setImageDrawable(ColorDrawable(color))
        imageView.scaleType = when (imageData.scaleType) {
            com.zomato.ui.atomiclib.data.image.ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
            com.zomato.ui.atomiclib.data.image.ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            com.zomato.ui.atomiclib.data.image.ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.CENTER_CROP
        }
        imageView.contentDescription = imageData.url
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView?, imageData: ImageData?, placeholder: Int? = null) =
        setImageData(imageView, imageData, placeholder)

    // ---- backgrounds ----

    /** A solid rounded background of [color] with corner [radius] (px). */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
    }

    /** A rounded background of [color] with a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }

    /** A rounded background of [color] with per-corner radii (8 values, as GradientDrawable takes them). */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadii = radii
            setColor(color)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithStroke(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int = 1) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

    /** A border [width] px wide in [color] round [view], over a clear fill. */
    @JvmStatic
    fun applyBorder(width: Int, color: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(width, color)
        }
    }

    // ---- margins ----

    /** Sets the margins that are given (px); a null one stays. */
    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = it; params.leftMargin = it }
        top?.let { params.topMargin = it }
        end?.let { params.marginEnd = it; params.rightMargin = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /** Horizontal margins [horizontal] and vertical margins [vertical] (px). */
    @JvmStatic
    fun setMargins(horizontal: Int, vertical: Int, view: View?) = setMargins(view, horizontal, vertical, horizontal, vertical)

    @JvmStatic
    fun updateMargins(horizontal: Int, vertical: Int, view: View?) = setMargins(view, horizontal, vertical, horizontal, vertical)

    // ---- activities ----

    /** The activity that [context] wraps, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = findActivity(context)

    /** Whether [activity] is there and neither finishing nor destroyed. */
    @JvmStatic
    fun validActivity(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
}
