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
import com.zomato.zimageloader.ZImageLoader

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
    fun intDpToPx(dp: Float): Float = floatDpToPx(dp)

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    /** The width (px) of the screen that [context] shows on. */
    @JvmStatic
    fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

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
        val alpha = colorData.alpha ?: colorData.ampAlpha ?: colorData.transparency?.let { 1.0 - it }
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

    /** As [setImageData], the view's height then following its width at [aspectRatio] (width over height). */
    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float) {
        setImageData(imageView, imageData)
        imageView ?: return
        if (aspectRatio <= 0f) return
        imageView.post {
            if (imageView.width > 0) imageView.layoutParams?.let {
                it.height = (imageView.width / aspectRatio).toInt()
                imageView.layoutParams = it
            }
        }
    }

    /**
     * Shows [imageData] in [imageView]: the image at its url, loaded with the scale type, the
     * placeholder (or background) colour standing until it arrives and where it can't be had, and
     * the url kept as the view's content description.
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
        imageView.scaleType = when (imageData.scaleType) {
            com.zomato.ui.atomiclib.data.image.ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
            com.zomato.ui.atomiclib.data.image.ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            com.zomato.ui.atomiclib.data.image.ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.CENTER_CROP
        }
        imageView.contentDescription = imageData.url
        ZImageLoader.loadImage(imageView, imageData.url, ColorDrawable(color))
    }

    /** Shows [data]'s image with its placeholder, else [placeholder]. */
    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, data: com.zomato.ui.atomiclib.data.image.ZImageData?, placeholder: Int? = null) =
        setImageData(imageView, data?.imageData, data?.placeholderRes ?: placeholder)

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

    /** A solid background of [color] whose top corners are rounded by [topRadius] and bottom ones by [bottomRadius] (px). */
    @JvmStatic
    fun setRoundedBackground(topRadius: Float, bottomRadius: Float, color: Int, view: View?) =
        setRoundedBackground(view, color, floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius))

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

    /** As above, with the border's width in px as a float (rounded down). */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Float) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth.toInt())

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

    /** A background of [color] with a radius per corner ([radii]: x and y of each, top-left first). */
    @JvmStatic
    fun setRoundedBackground(color: Int, view: View?, radii: FloatArray) = setRoundedBackground(view, color, radii)

    /** As above, with the border width in (fractional) px. */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Float) =
        setRoundedBackground(view, color, radii, strokeColor, strokeWidth.toInt())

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

    /**
     * Shows [view] with the spacing of its [data] as margins; hides it when there is no data.
     */
    @JvmStatic
    fun setMarginAndVisibility(view: View?, data: com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder?) {
        view ?: return
        if (data == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        data.spacingConfiguration?.let {
            setMargins(view, it.getLeftSpacing(), it.getTopSpacing(), it.getRightSpacing(), it.getBottomSpacing())
        }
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

    /** [activity] if it is there and neither finishing nor destroyed, else null. */
    @JvmStatic
    fun <T : Activity> validActivity(activity: T?): T? = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    // ---- more backgrounds, corners and sizes, as the callers name them ----

    /** A gradient of [gradientColorData] (or [defaultColorRes] when it has no colour) along [orientation], with rounded corners. */
    @JvmStatic
    @JvmOverloads
    fun setGradientBackground(
        view: View?, gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData?, defaultColorRes: Int = 0,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT, cornerRadius: Float = 0f, radius: Int = 0,
    ) {
        view ?: return
        val drawable = gradientColorData?.getLinearGradientColorDrawable(view.context, 0, orientation) ?: GradientDrawable()
        if (gradientColorData?.colorData.isNullOrEmpty() && defaultColorRes != 0) drawable.setColor(ContextCompat.getColor(view.context, defaultColorRes))
        val r = if (cornerRadius > 0f) cornerRadius else radius.toFloat()
        if (r > 0f) drawable.cornerRadius = r
        view.background = drawable
    }

    /**
     * The same gradient background, in the form a caller writes with the defaults already spelt
     * out: [radius] (px) rounds the corners; [unused] and [defaultsMask] are ignored.
     */
    @JvmStatic
    fun setGradientBackground(
        view: View?, gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData?, defaultColorRes: Int,
        orientation: GradientDrawable.Orientation, radius: Int, unused: Any?, defaultsMask: Int,
    ) = setGradientBackground(view, gradientColorData, defaultColorRes, orientation, 0f, radius)

    /** A left-to-right gradient of [colors]. */
    @JvmStatic
    fun setGradientBackground(view: View?, colors: IntArray?) = ViewUtils.setGradientBackground(view, colors)

    @JvmStatic
    fun setGradientBackgroundColors(view: View?, startColor: Int, endColor: Int) = ViewUtils.setGradientBackground(view, intArrayOf(startColor, endColor))

    /** As below, with the radius in whole px and no type rounding all four corners. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Int, type: Int?) = setCornerRadius(radius.toFloat(), type ?: 0, view)

    /** Clips [view] to corners of [radius] px; [type] 0 rounds all four, 1 only the top two. */
    @JvmStatic
    fun setCornerRadius(radius: Float, type: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                val extra = if (type == 1) radius.toInt() else 0
                outline.setRoundRect(0, 0, v.width, v.height + extra, radius)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setRoundedCorners(radius: Float, type: Int, view: View?) = setCornerRadius(radius, type, view)

    @JvmStatic
    fun setCornerRadii(radius: Float, type: Int, view: View?) = setCornerRadius(radius, type, view)

    @JvmStatic
    fun applyRoundedCorners(radius: Int, type: Int, view: View?) = setCornerRadius(radius.toFloat(), type, view)

    @JvmStatic
    fun setTopRoundedCorners(radius: Float, type: Int, view: View?) = setCornerRadius(radius, 1, view)

    @JvmStatic
    fun applyTopCornerRadius(radius: Float, type: Int, view: View?) = setCornerRadius(radius, 1, view)

    @JvmStatic
    fun clipToRoundedCorners(view: View?, radius: Float) = setCornerRadius(radius, 0, view)

    /** Clips [view] to a circle of [size] px. */
    @JvmStatic
    fun makeCircular(view: View?, size: Int) = setCornerRadius(size / 2f, 0, view)

    /** Half the view's height: the radius of a pill shape. */
    @JvmStatic
    fun getRadius(view: View): Float = view.height / 2f

    /** A corner radius given in dp, in px. */
    @JvmStatic
    fun getRadius(radiusDp: Int): Float = floatDpToPx(radiusDp.toFloat())

    @JvmStatic
    fun setRoundedStrokeBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun setRoundedCornerBackground(radius: Float, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setBackgroundWithCornerRadius(radius: Float, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setBackgroundCornerRadii(color: Int, view: View?, radii: FloatArray) = setRoundedBackground(view, color, radii)

    @JvmStatic
    fun setBackground(color: Int, view: View?, radii: FloatArray) = setRoundedBackground(view, color, radii)

    /** A solid fill of [color], with a [strokeWidth] px border of [strokeColor] when both are given. */
    @JvmStatic
    fun setBackgroundWithShape(view: View?, color: Int, strokeColor: Int?, strokeWidth: Int?) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    fun setCircularBackground(view: View?, color: Int, strokeColor: Int?, strokeWidth: Int?) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth, strokeColor)
        }
    }

    /** A rounded drawable of [color] ([radius] px) with a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    fun createRoundedDrawable(color: Int, strokeWidth: Int, radius: Int, strokeColor: Int): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }

    /** The colour of [colorData] (or its gradient), rounded by [radius] px. */
    @JvmStatic
    fun setBackgroundColorAndGradient(view: View?, colorData: ColorData?, gradient: com.zomato.ui.atomiclib.data.GradientColorData?, radius: Float) {
        view ?: return
        if (gradient != null && !gradient.colorData.isNullOrEmpty()) {
            view.background = gradient.getLinearGradientColorDrawable(view.context).apply { cornerRadius = radius }
        } else {
            getColorFromData(view.context, colorData)?.let { setRoundedBackground(radius, it, view) }
        }
    }

    @JvmStatic
    fun setBackgroundColorWithRadius(view: View?, colorData: ColorData?, gradient: com.zomato.ui.atomiclib.data.GradientColorData?, radius: Float) =
        setBackgroundColorAndGradient(view, colorData, gradient, radius)

    @JvmStatic
    fun applyBackground(view: View?, colorData: ColorData?, gradient: com.zomato.ui.atomiclib.data.GradientColorData?, radius: Float?) =
        setBackgroundColorAndGradient(view, colorData, gradient, radius ?: 0f)

    /** A plain drawable of [colorData]'s colour (light grey when none) for [view]. */
    @JvmStatic
    fun getPlaceholderDrawable(colorData: ColorData?, view: View?): android.graphics.drawable.Drawable =
        ColorDrawable(view?.let { getColorFromData(it.context, colorData) } ?: Color.LTGRAY)

    // paddings and margins in the callers' forms

    @JvmStatic
    fun updatePadding(padding: Int, view: View?) {
        view?.setPadding(padding, padding, padding, padding)
    }

    @JvmStatic
    fun applySpacing(horizontal: Int, vertical: Int, view: View?) {
        view?.setPadding(horizontal, vertical, horizontal, vertical)
    }

    /** The same with a dimension as read from resources (px, rounded down). */
    @JvmStatic
    fun applySpacing(horizontal: Float, vertical: Int, view: View?) = applySpacing(horizontal.toInt(), vertical, view)

    /** Paddings (px) that are given; a null one stays. */
    @JvmStatic
    @JvmOverloads
    fun updateSpacing(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view ?: return
        view.setPadding(left ?: view.paddingLeft, top ?: view.paddingTop, right ?: view.paddingRight, bottom ?: view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingValues(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) = updateSpacing(view, left, top, right, bottom)

    /** Paddings given as dimension resources; a null one stays. [flags] is not read. */
    @JvmStatic
    @JvmOverloads
    fun setPaddingDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, flags: Int = 0) {
        view ?: return
        val r = view.resources
        view.setPaddingRelative(start?.let { r.getDimensionPixelOffset(it) } ?: view.paddingStart, top?.let { r.getDimensionPixelOffset(it) } ?: view.paddingTop,
            end?.let { r.getDimensionPixelOffset(it) } ?: view.paddingEnd, bottom?.let { r.getDimensionPixelOffset(it) } ?: view.paddingBottom)
    }

    @JvmStatic
    @JvmOverloads
    fun setPaddingFromDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int? = null) = setPaddingDimens(view, start, top, end, bottom)

    @JvmStatic
    @JvmOverloads
    fun setMarginsRes(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        ViewUtils.setMarginsRes(view, start, top, end, bottom)

    @JvmStatic
    fun setMarginsFromDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = ViewUtils.setMarginsRes(view, start, top, end, bottom)

    @JvmStatic
    @JvmOverloads
    fun setMarginRes(view: View?, marginStartResId: Int? = null, marginTopResId: Int? = null, marginEndResId: Int? = null, marginBottomResId: Int? = null) =
        ViewUtils.setMarginsRes(view, marginStartResId, marginTopResId, marginEndResId, marginBottomResId)

    @JvmStatic
    fun applyLayoutConfig(view: View?, config: com.zomato.ui.atomiclib.data.config.LayoutConfigData?) = ViewUtils.applyLayoutConfig(view, config)

    /** The width and height given as dimension resources; a null one stays. */
    @JvmStatic
    @JvmOverloads
    fun setDimensions(view: View?, width: Int? = null, height: Int? = null) {
        val params = view?.layoutParams ?: return
        width?.let { params.width = view.resources.getDimensionPixelSize(it) }
        height?.let { params.height = view.resources.getDimensionPixelSize(it) }
        view.layoutParams = params
    }

    /** Moves [view] [offset] px along x. */
    @JvmStatic
    fun setHorizontalOffset(view: View?, offset: Float) {
        view?.translationX = offset
    }

    @JvmStatic
    fun getViewHeight(view: View?): Int = view?.let { if (it.height > 0) it.height else it.measuredHeight } ?: 0

    /** The view's height with its top and bottom margins. */
    @JvmStatic
    fun getTotalHeight(view: View?): Int {
        view ?: return 0
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return getViewHeight(view) + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    // images in the callers' forms

    @JvmStatic
    fun setImage(imageView: ImageView?, data: ImageData?) = setImageData(imageView, data)

    @JvmStatic
    @JvmOverloads
    fun bindImageData(imageView: ImageView?, data: ImageData?, placeholder: Int? = null) = setImageData(imageView, data, placeholder)

    /** Sizes [imageView] by the dimension resources [widthRes] and [heightRes], then shows [data]. */
    /** Gives [field]'s input the keyboard action key [data] names. */
    @JvmStatic
    fun setImeOptions(field: com.zomato.ui.atomiclib.molecules.ZTextInputField?, data: com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData) {
        field?.getEditText()?.imeOptions = data.imeOption
    }

    /** The colour of a focused field's stroke: [colorData] resolved, or null without one. */
    @JvmStatic
    fun resolveStrokeColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Gives [field] the keyboard of [inputType] ("number", "phone", "email", "password", "capitals"; else plain text). */
    @JvmStatic
    fun applyInputType(field: com.zomato.ui.atomiclib.molecules.ZTextInputField?, inputType: String?) {
        val type = when (inputType?.lowercase()) {
            "number", "numeric" -> android.text.InputType.TYPE_CLASS_NUMBER
            "decimal" -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            "phone" -> android.text.InputType.TYPE_CLASS_PHONE
            "email" -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "password" -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            "capitals" -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> android.text.InputType.TYPE_CLASS_TEXT
        }
        field?.setInputType(type)
    }

    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, data: ImageData?, widthRes: Int, heightRes: Int) {
        setDimensions(imageView, widthRes, heightRes)
        setImageData(imageView, data)
    }

    /** Gives [imageView] the height of [heightRes] and a width of height x [aspectRatio], then shows [data]. */
    @JvmStatic
    fun setImageWithHeight(imageView: ImageView?, data: ImageData?, aspectRatio: Float, heightRes: Int) {
        imageView ?: return
        val height = imageView.resources.getDimensionPixelSize(heightRes)
        imageView.layoutParams?.let {
            it.height = height
            it.width = (height * (data?.aspectRatio ?: aspectRatio)).toInt()
            imageView.layoutParams = it
        }
        setImageData(imageView, data)
    }

    @JvmStatic
    fun loadImageData(imageView: ImageView?, data: ImageData?, aspectRatio: Float, heightRes: Int) = setImageWithHeight(imageView, data, aspectRatio, heightRes)

    /** Gives [imageView] [data]'s background colour, if any. */
    @JvmStatic
    fun setImageDecoration(imageView: ImageView?, data: ImageData?, radius: Float?) {
        imageView ?: return
        val color = getColorFromData(imageView.context, data?.bgColor) ?: return
        setRoundedBackground(radius ?: 0f, color, imageView)
    }

    // text and clicks

    @JvmStatic
    fun setTextWithIcons(textView: TextView?, text: CharSequence?, color: Int, suffixCode: String?, prefixCode: String?, textSizePx: Float) =
        ViewUtils.setTextWithIcons(textView, text, color, suffixCode, prefixCode, textSizePx.toInt())

    /** On click: tracks [buttonData] (unless it turns tracking off), then runs [action]. */
    @JvmStatic
    fun setButtonClickAction(button: View?, buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?, action: View.OnClickListener?) {
        button?.setOnClickListener { v ->
            if (buttonData?.disableClickTracking() != true) {
                com.zomato.ui.atomiclib.init.AtomicLibInit.providers?.getUiProvider()?.trackClick(buttonData)
            }
            action?.onClick(v)
        }
    }

    @JvmStatic
    fun setClickListenerWithData(view: View?, data: Any?, action: () -> Unit) = ViewUtils.setTrackedClickListener(view, { data }, action)

    @JvmStatic
    fun postAfterLayout(view: View?, action: () -> Unit) = ViewUtils.runWhenLaidOut(view, Runnable(action))

    /** Scrolls [list] to [position]. */
    @JvmStatic
    fun scrollToPosition(list: androidx.recyclerview.widget.RecyclerView?, position: Int) {
        list?.scrollToPosition(position)
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /** Whether [value] is a whole number. */
    @JvmStatic
    fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }

    /** [button]'s text in [color], between its prefix and suffix icons; [flags] is unused. */
    @JvmStatic
    fun setButtonTextWithIcons(button: com.zomato.ui.atomiclib.atom.ZButton, text: String?, color: Int, suffixIcon: String?, prefixIcon: String?,
                               textSize: Float, boldIcons: Boolean = false, prefixColor: Int? = null, suffixColor: Int? = null, flags: Int = 0) {
        button.text = listOfNotNull(prefixIcon, text, suffixIcon).joinToString(" ")
        button.setTextColor(color)
        button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
