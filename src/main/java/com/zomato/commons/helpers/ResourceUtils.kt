/*
 * Reads colors, drawables, strings and dimensions without a context from the caller. The context
 * comes from init once it has run, otherwise from the running application found by reflection;
 * every reader goes through appContext, which throws when neither exists. The one-letter names
 * hand on to the full-name readers.
 */
package com.zomato.commons.helpers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Reads the app's resources without a caller-held context. The application registers its
 * context with [init] at start; until then the running application is used.
 */
@SuppressLint("StaticFieldLeak")
object ResourceUtils {

    /**
     * Set only by init; null until then.
     */
    private var registered: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context rather than an activity; if applicationContext is null the
        // given context itself is kept.
        registered = context.applicationContext ?: context
    }

    /**
     * Renamed on the JVM because the property's getter would otherwise clash with the getContext()
     * function below.
     */
    @get:JvmName("getContextOrNull")
    val context: Context?
        get() = registered ?: currentApplication()

    @JvmStatic
    fun getContext(): Context? = context

    @get:JvmStatic
    val appContext: Context
        get() = context ?: throw IllegalStateException("ResourceUtils used before the application started")

    /**
     * Reflection on the framework's ActivityThread; any exception, such as a missing class or
     * method, gives null.
     */
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getResources(): Resources = appContext.resources

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = getResources().displayMetrics

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(appContext, colorRes)

    @JvmStatic
    fun a(colorRes: Int): Int = getColor(colorRes)

    /** The color of [colorRes] with its alpha set to [alpha] (0..1). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, colorRes: Int): Int {
        val color = getColor(colorRes)
        // Alpha is clamped to 0..1 and scaled with truncation: 0.5 gives 127 (127.5 cut down) and
        // 1.5 gives 255.
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }

    @JvmStatic
    fun getColorFromAttr(attr: Int): Int {
        val value = TypedValue()
        val theme = appContext.theme
        if (theme == null || !theme.resolveAttribute(attr, value, true)) return 0
        // A nonzero resourceId means the attribute points to a color resource, read through
        // getColor; otherwise data holds the color value itself. An unresolved attribute has
        // already given 0.
        return if (value.resourceId != 0) getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun c(attr: Int): Int = getColorFromAttr(attr)

    /** Parses a color string such as "#RRGGBB"; an unreadable one gives 0. */
    @JvmStatic
    fun parseColor(color: String?): Int = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        0
    }

    @JvmStatic
    fun getColorDrawable(colorRes: Int): ColorDrawable = ColorDrawable(getColor(colorRes))

    /**
     * A drawable ContextCompat cannot load throws NullPointerException through !!, so k never
     * actually returns null.
     */
    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable = ContextCompat.getDrawable(appContext, drawableRes)!!

    @JvmStatic
    fun k(drawableRes: Int): Drawable? = getDrawable(drawableRes)

    @JvmStatic
    fun getString(stringRes: Int): String = getResources().getString(stringRes)

    @JvmStatic
    fun m(stringRes: Int): String = getString(stringRes)

    @JvmStatic
    fun getFormattedString(stringRes: Int, vararg args: Any?): String = getResources().getString(stringRes, *args)

    @JvmStatic
    fun formatString(stringRes: Int, vararg args: Any?): String = getFormattedString(stringRes, *args)

    @JvmStatic
    fun getStringWithCount(stringRes: Int, count: Int): String = getFormattedString(stringRes, count)

    @JvmStatic
    fun getDimension(dimenRes: Int): Float = getResources().getDimension(dimenRes)

    @JvmStatic
    fun f(dimenRes: Int): Float = getDimension(dimenRes)

    @JvmStatic
    fun getDimen(dimenRes: Int): Float = getDimension(dimenRes)

    @JvmStatic
    fun getDimenFloat(dimenRes: Int): Float = getDimension(dimenRes)

    /**
     * Offset truncates the pixel value and PixelSize rounds it (10.6 px gives 10 and 11);
     * PixelSize also keeps a nonzero size at least 1 px.
     */
    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int): Int = getResources().getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun h(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimenPixels(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int): Int = getResources().getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun i(dimenRes: Int): Int = getDimensionPixelSize(dimenRes)
}
