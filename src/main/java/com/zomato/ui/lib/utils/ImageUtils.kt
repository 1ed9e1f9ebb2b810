package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/** Image sizing, backgrounds, ripples and small activity/keyboard helpers shared by the snippets. */
object ImageUtils {

    /** The activity behind [context], unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** [activity] when it is neither finishing nor destroyed, else null. */
    @JvmStatic
    fun getValidActivity(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** Rating tag colour: 4 and up dark green, 3 green, 2 yellow, else red. */
    @JvmStatic
    fun getRatingBgColor(rating: Int): ColorData = when {
        rating >= 4 -> ColorData("green", "700")
        rating == 3 -> ColorData("green", "500")
        rating == 2 -> ColorData("yellow", "500")
        else -> ColorData("red", "500")
    }

    /** Width follows the screen-relative view width; height = width / aspect ratio ([defaultRatio] when the data has none). */
    @JvmStatic
    fun setImageWithRatio(widget: ImageView?, imageData: ImageData?, defaultRatio: Float, radius: Int) {
        widget ?: return
        val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: defaultRatio
        val width = widget.layoutParams?.width?.takeIf { it > 0 } ?: widget.context.resources.displayMetrics.widthPixels
        widget.layoutParams = widget.layoutParams?.apply {
            this.width = width
            this.height = (width / ratio).toInt()
        }
    }

    /** Sizes [imageView] by the image's aspect ratio against the container's height, then shows the container. */
    @JvmStatic
    fun bindImage(container: View?, imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, hideIfNull: Boolean) {
        if (imageData == null) {
            container?.visibility = if (hideIfNull) View.GONE else View.VISIBLE
            return
        }
        container?.visibility = View.VISIBLE
        imageView ?: return
        val ratio = imageData.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
        val lp = imageView.layoutParams ?: return
        if (lp.width > 0 && ratio > 0f) lp.height = (lp.width / ratio).toInt()
        imageView.layoutParams = lp
    }

    /** A fixed height from [heightRes]; width = height * ([imageData]'s aspect ratio, else [defaultRatio]). */
    @JvmStatic
    fun adjustImageSize(view: View?, imageData: ImageData?, defaultRatio: Float, heightRes: Int) {
        view ?: return
        val height = view.context.resources.getDimensionPixelSize(heightRes)
        val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: defaultRatio
        view.layoutParams = view.layoutParams?.apply {
            this.height = height
            this.width = (height * ratio).toInt()
        }
    }

    /** The data's own width and height (dp) when given, else the two dimension resources. */
    @JvmStatic
    fun setImageDimensions(view: View?, imageData: ImageData?, widthRes: Int, heightRes: Int) {
        view ?: return
        val res = view.context.resources
        val density = res.displayMetrics.density
        view.layoutParams = view.layoutParams?.apply {
            width = imageData?.width?.let { (it * density).toInt() } ?: res.getDimensionPixelSize(widthRes)
            height = imageData?.height?.let { (it * density).toInt() } ?: res.getDimensionPixelSize(heightRes)
        }
    }

    /** As [setImageDimensions], and hides the view when there is no image. */
    @JvmStatic
    fun setImageWithDimensions(view: View?, imageData: ImageData?, widthRes: Int, heightRes: Int) {
        view ?: return
        view.visibility = if (imageData == null) View.GONE else View.VISIBLE
        setImageDimensions(view, imageData, widthRes, heightRes)
    }

    @JvmStatic
    fun setSquareSize(view: View, size: Int) {
        view.layoutParams = view.layoutParams?.apply {
            width = size
            height = size
        }
    }

    /** A ripple of [rippleColor] over [content], masked to the given corner radii. */
    @JvmStatic
    fun createRippleDrawable(rippleColor: Int, content: Drawable?, outerRadii: FloatArray?, innerRadii: FloatArray?): RippleDrawable {
        val mask = ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii)).apply { paint.color = Color.WHITE }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    /** Fills [view] with [gradient] along [orientation], with [radius] corners and a [strokeWidth] px stroke of [strokeColor]. */
    @JvmStatic
    fun setGradientBackground(view: View?, gradient: GradientColorData?, radius: Float, orientation: GradientDrawable.Orientation, strokeColor: Int, strokeWidth: Int) {
        view ?: return
        gradient ?: return
        view.background = gradient.getLinearGradientColorDrawable(view.context, 0, orientation).apply {
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }

    /** Fills [view] with [gradient] left to right, with the given corner [radii] and a [strokeWidth] px stroke of [strokeColor]. */
    @JvmStatic
    fun setGradientBackground(view: View?, gradient: GradientColorData?, radii: FloatArray, strokeColor: Int, strokeWidth: Int) {
        view ?: return
        gradient ?: return
        view.background = gradient.getLinearGradientColorDrawable(view.context, 0, GradientDrawable.Orientation.LEFT_RIGHT).apply {
            cornerRadii = radii
            setStroke(strokeWidth, strokeColor)
        }
    }

    /** Fills [view] with [gradient] along [orientation], with the given corner [radii] and no stroke. */
    @JvmStatic
    fun setGradientColorData(view: View?, gradient: GradientColorData?, radii: FloatArray, orientation: GradientDrawable.Orientation) {
        view ?: return
        gradient ?: return
        view.background = gradient.getLinearGradientColorDrawable(view.context, 0, orientation).apply { cornerRadii = radii }
    }

    /** Keeps the view's background and puts a ripple of [rippleColorRes] over it with [radius] corners. */
    @JvmStatic
    fun applyRipple(view: View?, rippleColorRes: Int, radius: Float) {
        view ?: return
        val radii = FloatArray(8) { radius }
        view.background = createRippleDrawable(ContextCompat.getColor(view.context, rippleColorRes), view.background, radii, null)
    }

    /** A rounded rectangle of [colorRes] with [radius] corners. */
    @JvmStatic
    fun setBackgroundWithCorners(view: View?, colorRes: Int, radius: Float) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(ContextCompat.getColor(view.context, colorRes))
        }
    }

    /** Puts the theme's selectable-item foreground on [view] so taps show. */
    @JvmStatic
    fun addClickFeedback(view: View?) {
        view ?: return
        val attrs = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        view.foreground = attrs.getDrawable(0)
        attrs.recycle()
    }

    @JvmStatic
    fun removeClickFeedback(view: View?) {
        view?.foreground = null
    }

    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
