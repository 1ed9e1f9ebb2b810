package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** An icon-font glyph given by its hex code point ("e875"), with colour, size and click action. */
data class IconData(
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("color") var color: ColorData? = null,
    @Expose @SerializedName("size") var size: Int? = null,
    @Expose @SerializedName("click_action") @get:JvmName("clickActionValue") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
) : BaseTrackingData(), Serializable {

    constructor(unicode: String?, colorData: ColorData?) : this(code = unicode, color = colorData)

    /** A ring around the icon, drawn by the views that take one. */
    @Expose @SerializedName("border") var border: BorderData? = null

    /** The code point, for callers that read it as get_code(). */
    fun get_code(): String? = code

    /** The same as [clickAction], for callers that use the getter form. */
    fun getClickAction(): ActionItemData? = clickAction
}
