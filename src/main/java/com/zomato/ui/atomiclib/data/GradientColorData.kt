package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/** A linear gradient from the server: its colours, and the corner radius and stroke the drawable takes. */
data class GradientColorData(
    @Expose @SerializedName("colors") var colorData: List<ColorData>? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Number? = null,
    var strokeColor: ZColorData? = null,
    var strokeWidth: Int? = null,
) : Serializable {

    val colors: List<ColorData>? get() = colorData

    /**
     * A drawable of the colours that resolve, along [orientation] (0 left to right, 1 top to
     * bottom, 2 top-left to bottom-right, 3 bottom-left to top-right); a single colour fills.
     */
    @JvmOverloads
    fun getLinearGradientColorDrawable(context: Context, orientation: Int = 0): GradientDrawable =
        getLinearGradientColorDrawable(context, 0, orientationOf(orientation))

    fun getLinearGradientColorDrawable(context: Context, angle: Int = 0, orientation: GradientDrawable.Orientation): GradientDrawable {
        val resolved = colorData.orEmpty().mapNotNull { ViewUtils2.getColorFromData(context, it) }
        return GradientDrawable().apply {
            this.orientation = orientation
            when (resolved.size) {
                0 -> setColor(0)
                1 -> setColor(resolved[0])
                else -> colors = resolved.toIntArray()
            }
            this@GradientColorData.cornerRadius?.let { this.cornerRadius = it.toFloat() }
            val width = strokeWidth
            val stroke = strokeColor
            if (width != null && width > 0 && stroke != null) setStroke(width, stroke.getColor(context))
        }
    }

    private fun orientationOf(value: Int) = when (value) {
        1 -> GradientDrawable.Orientation.TOP_BOTTOM
        2 -> GradientDrawable.Orientation.TL_BR
        3 -> GradientDrawable.Orientation.BL_TR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
