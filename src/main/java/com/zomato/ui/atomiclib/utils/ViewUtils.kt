package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingItem

/** The older set of the kit's view helpers; the shared work is in [ViewUtils2]. */
object ViewUtils {

    @JvmStatic
    @JvmOverloads
    fun setTextData(textView: TextView?, data: ZTextData?, visibilityIfNull: Int = data?.visibilityIfNull ?: View.GONE, fallbackText: String? = null) =
        ViewUtils2.setTextData(textView, data, visibilityIfNull, fallbackText)

    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData?) = ViewUtils2.setTextData(textView, data)

    /** Shows [data], or [fallbackText] when it has none; [flags] is the caller's default mask and changes nothing. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData?, fallbackText: String?, @Suppress("UNUSED_PARAMETER") flags: Int) {
        if (data?.text.isNullOrEmpty() && fallbackText != null) setTextAndVisibility(textView, fallbackText)
        else ViewUtils2.setTextData(textView, data)
    }

    /** Shows [text], or hides the view when it is empty. */
    @JvmStatic
    fun setTextAndVisibility(textView: TextView?, text: CharSequence?) {
        textView ?: return
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColor(context: Context?, colorData: ColorData?): Int? = context?.let { ViewUtils2.getColorFromData(it, colorData) }

    /** [colorData]'s colour, else [default]. */
    @JvmStatic
    fun resolveColor(context: Context?, colorData: ColorData?, default: Int): Int = resolveColor(context, colorData) ?: default

    @JvmStatic
    fun resolveColorData(context: Context?, colorData: ColorData?): Int? = resolveColor(context, colorData)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimenPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun dpToPx(dp: Number): Int = ViewUtils2.dpToPx(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Number): Float = ViewUtils2.floatDpToPx(dp.toFloat())

    @JvmStatic
    fun floatDpToPx(dp: Float): Int = Math.round(ViewUtils2.floatDpToPx(dp))

    @JvmStatic
    fun getScreenWidth(): Int = ViewUtils2.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ViewUtils2.getScreenHeight()

    /** The width of [context]'s display, in px. */
    @JvmStatic
    fun getScreenWidth(context: android.content.Context): Int = context.resources.displayMetrics.widthPixels

    /** The height of [context]'s display, in px. */
    @JvmStatic
    fun getScreenHeight(context: android.content.Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDeviceHeight(): Int = ViewUtils2.getScreenHeight()

    /** The height of [view] in px. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? = ViewUtils2.findActivity(context)

    /** The pixel size of a server font, or null when it names no known size. */
    @JvmStatic
    fun getTextSizePx(font: com.zomato.ui.atomiclib.data.text.TextSizeData?): Int? {
        val type = font?.let { ZTextData.textTypeOf(it) } ?: return null
        val context = AtomicLibInit.context ?: return null
        return context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.atom.ZTextView.getTextSizeDimen(type))
    }

    /** [text] with its simple HTML tags applied. */
    @JvmStatic
    fun formatText(context: Context?, text: String?): CharSequence? =
        text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

    // ---- margins and layout config ----

    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        ViewUtils2.setMargins(view, start, top, end, bottom)

    /** Margins in px given as floats. */
    @JvmStatic
    fun setMargins(view: View?, start: Float?, top: Float?, end: Float?, bottom: Float?) =
        ViewUtils2.setMargins(view, start?.toInt(), top?.toInt(), end?.toInt(), bottom?.toInt())

    /** Margins given as dimension resources; a null one stays. */
    @JvmStatic
    @JvmOverloads
    fun setMarginsRes(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        view ?: return
        val r = view.resources
        ViewUtils2.setMargins(view, start?.let { r.getDimensionPixelOffset(it) }, top?.let { r.getDimensionPixelOffset(it) },
            end?.let { r.getDimensionPixelOffset(it) }, bottom?.let { r.getDimensionPixelOffset(it) })
    }

    @JvmStatic
    @JvmOverloads
    fun setMarginsWithDimens(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMarginsRes(view, start, top, end, bottom)

    @JvmStatic
    @JvmOverloads
    fun updateMarginsRes(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMarginsRes(view, start, top, end, bottom)

    /** The same margin (px) on every side. */
    @JvmStatic
    fun updateMargins(view: View?, margin: Int) = ViewUtils2.setMargins(view, margin, margin, margin, margin)

    @JvmStatic
    fun applyLayoutConfigMargins(view: View?, config: LayoutConfigData?) {
        config ?: return
        setMarginsRes(view, config.marginStart.orNull(), config.marginTop.orNull(), config.marginEnd.orNull(), config.marginBottom.orNull())
    }

    @JvmStatic
    fun applyLayoutConfigPadding(view: View?, config: LayoutConfigData?) {
        view ?: return
        config ?: return
        val r = view.resources
        fun px(res: Int, current: Int) = if (res != 0) r.getDimensionPixelOffset(res) else current
        view.setPaddingRelative(px(config.paddingStart, view.paddingStart), px(config.paddingTop, view.paddingTop),
            px(config.paddingEnd, view.paddingEnd), px(config.paddingBottom, view.paddingBottom))
    }

    @JvmStatic
    fun applyLayoutConfig(view: View?, config: LayoutConfigData?) {
        applyLayoutConfigMargins(view, config)
        applyLayoutConfigPadding(view, config)
    }

    private fun Int.orNull(): Int? = takeIf { it != 0 }

    // ---- backgrounds ----

    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) = ViewUtils2.setRoundedBackground(radius, color, view)

    /** A rounded fill of [color] with a [strokeColor] border, corner radius [radius] px. */
    @JvmStatic
    fun setRoundedBackground(radius: Number, color: Int, strokeColor: Int, view: View?) =
        ViewUtils2.setRoundedBackground(view, color, radius.toFloat(), strokeColor, Math.max(1, ViewUtils2.dpToPx(1)))

    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Number) =
        ViewUtils2.setRoundedBackground(view, color, radius, strokeColor, strokeWidth.toInt())

    @JvmStatic
    fun setRoundedBackgroundWithStroke(radius: Float, color: Int, strokeColor: Int, view: View?) =
        setRoundedBackground(radius, color, strokeColor, view)

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, color: Int, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        ViewUtils2.setRoundedBackground(view, color, radius, strokeColor ?: Color.TRANSPARENT, strokeWidth)

    @JvmStatic
    fun setRoundedBorderBackground(view: View?, color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) =
        ViewUtils2.setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun setBackgroundWithBorder(view: View?, color: Int, radius: Float, borderColor: Int, borderWidth: Int) =
        ViewUtils2.setRoundedBackground(view, color, radius, borderColor, borderWidth)

    /** A fill of [color] (radius [radius] px) with a [strokeWidth] px border of [strokeColor]; [radii] per corner when given. */
    @JvmStatic
    fun setStrokeBackground(view: View?, color: Int, radius: Int, strokeColor: Int, strokeWidth: Int, radii: FloatArray?) {
        if (radii != null) ViewUtils2.setRoundedBackground(view, color, radii, strokeColor, strokeWidth)
        else ViewUtils2.setRoundedBackground(view, color, radius.toFloat(), strokeColor, strokeWidth)
    }

    @JvmStatic
    fun setRoundedCornerBackground(color: Int, view: View?, radii: FloatArray) = ViewUtils2.setRoundedBackground(view, color, radii)

    /** Clips [view] to rounded corners of [radius] px; [type] 0 rounds all four, 1 only the top two. */
    @JvmStatic
    fun setRoundedOutline(radius: Float, type: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height + if (type == 1) radius.toInt() else 0, radius)
            }
        }
        view.clipToOutline = true
    }

    /** A gradient of [colors] from left to right. */
    @JvmStatic
    fun setGradientBackground(view: View?, colors: IntArray?) {
        view ?: return
        if (colors == null || colors.isEmpty()) return
        view.background = if (colors.size == 1) GradientDrawable().apply { setColor(colors[0]) }
        else GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }

    // ---- images ----

    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, placeholder: Int? = null) =
        ViewUtils2.setImageData(imageView, imageData, placeholder)

    /** Shows [imageData], else [placeholderData]. */
    @JvmStatic
    fun setImageDataWithPlaceholder(imageView: ImageView?, imageData: ImageData?, placeholderData: ImageData?) =
        ViewUtils2.setImageData(imageView, if (imageData?.url.isNullOrEmpty()) placeholderData else imageData)

    // ---- text with icons ----

    /**
     * [text] between the glyphs of [prefixCode] and [suffixCode], in [color], at [textSizePx];
     * [defaultColors] and [textSizes] are the fallbacks when [color] or the size is 0.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextWithIcons(
        textView: TextView?, text: CharSequence?, color: Int, suffixCode: String?, prefixCode: String?, textSizePx: Int,
        defaultColors: IntArray? = null, textSizes: IntArray? = null,
    ) {
        textView ?: return
        val prefix = ViewUtils2.iconCodeToText(prefixCode)?.let { "$it " } ?: ""
        val suffix = ViewUtils2.iconCodeToText(suffixCode)?.let { " $it" } ?: ""
        textView.text = prefix + (text ?: "") + suffix
        val finalColor = if (color != 0) color else defaultColors?.firstOrNull()
        finalColor?.let { textView.setTextColor(it) }
        val size = if (textSizePx > 0) textSizePx else textSizes?.firstOrNull() ?: 0
        if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /** [setTextWithIcons] with the sizes in float pixels. */
    @JvmStatic
    fun setTextWithIcons(
        textView: TextView?, text: CharSequence?, color: Int, suffixCode: String?, prefixCode: String?, textSizePx: Float,
        defaultColors: IntArray? = null, textSizes: FloatArray? = null,
    ) = setTextWithIcons(
        textView, text, color, suffixCode, prefixCode, textSizePx.toInt(), defaultColors,
        textSizes?.map { it.toInt() }?.toIntArray()
    )

    // ---- clicks ----

    /** On click: tracks [data]'s click (unless it turns tracking off), then runs [action]. */
    @JvmStatic
    fun setTrackedClickListener(view: View?, data: () -> Any?, action: () -> Unit) {
        view?.setOnClickListener {
            val item = data()
            if ((item as? TrackingItem)?.disableClickTracking() != true) {
                AtomicLibInit.providers?.getUiProvider()?.trackClick(item)
            }
            action()
        }
    }

    @JvmStatic
    fun setClickListenerWithTracking(view: View?, data: () -> Any?, action: () -> Unit) = setTrackedClickListener(view, data, action)

    // ---- layout ----

    /** Runs [action] once [view] has been laid out (now, when it already has). */
    @JvmStatic
    fun runWhenLaidOut(view: View?, action: Runnable) {
        view ?: return
        if (view.isLaidOut && !view.isLayoutRequested) action.run()
        else view.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.run()
            }
        })
    }

    /** Runs [action] with [view] once it has been laid out. */
    @JvmStatic
    fun <V : View> runWhenLaidOut(view: V?, action: (V) -> Unit) {
        view ?: return
        runWhenLaidOut(view, Runnable { action(view) })
    }

    /** Posts [action] to [view]'s queue. */
    @JvmStatic
    fun runOnView(view: View?, action: Runnable) {
        view?.post(action)
    }

    /** A left-to-right gradient of [gradientColorData]'s colours. */
    @JvmStatic
    fun setGradientBackground(view: View?, gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData?) =
        ViewUtils2.setGradientBackground(view, gradientColorData)

    /** The same stroke background, with its corner [radius] in px as a float. */
    @JvmStatic
    fun setStrokeBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int, radii: FloatArray?) =
        setStrokeBackground(view, color, radius.toInt(), strokeColor, strokeWidth, radii)
}
