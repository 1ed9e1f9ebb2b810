package com.zomato.ui.atomiclib.data

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A colour from the server: a palette name ("red", "grey", "white", ...) and its shade ("500"),
 * or a hex value, with an optional alpha (0..1) and transparency (0..1, 1 = invisible).
 */
data class ColorData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("tint") var shade: String? = null,
    @Expose @SerializedName("hex") var hex: String? = null,
    @Expose @SerializedName("theme") var theme: String? = null,
    @Expose @SerializedName("alpha") var alpha: Double? = null,
    @Expose @SerializedName("transparency") var transparency: Double? = null,
    /** An alpha that applies when [alpha] is not given. */
    @Expose @SerializedName("amp_alpha") var ampAlpha: Double? = null,
) : Serializable {

    /** The same colour named the other way: (color, shade, alpha). */
    constructor(color: String?, shade: String?, alpha: Double?) : this(type = color, shade = shade, alpha = alpha)

    /** The shade under its server name. */
    val tint: String? get() = shade

    /** This colour as an int on [context], or [defaultColor] (transparent unless given) when it does not resolve. */
    @JvmOverloads
    fun getColor(context: Context, defaultColor: Int = android.graphics.Color.TRANSPARENT): Int = ViewUtils2.getColorFromData(context, this) ?: defaultColor
}
