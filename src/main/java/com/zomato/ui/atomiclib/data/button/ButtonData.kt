package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A button from the server: its text, type ("solid", "outline", "text"), size ("small",
 * "medium", "large"), colours, icons and actions. [isActionDisabled] 1 shows it disabled.
 */
open class ButtonData : BaseTrackingData(), Serializable {
    @Expose @SerializedName("id") var id: String? = null
    @Expose @SerializedName("text") var text: String? = null
    @Expose @SerializedName("subtext") var subtext: String? = null
    @Expose @SerializedName("type") @set:JvmName("setTypeValue") var type: String? = null
    @Expose @SerializedName("size") @set:JvmName("setSizeValue") var size: String? = null
    @Expose @SerializedName("color") var color: ColorData? = null
    @Expose @SerializedName("bg_color") @set:JvmName("setBgColorValue") var bgColor: ColorData? = null
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null
    @Expose @SerializedName("font") var font: TextSizeData? = null
    @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null
    @Expose @SerializedName("suffix_icon") var suffixIcon: IconData? = null
    @Expose @SerializedName("alignment") var buttonAlignment: ButtonAlignment? = null
    @Expose @SerializedName("is_action_disabled") var isActionDisabled: Int? = null
    @Expose @SerializedName("click_action") @get:JvmName("clickActionValue") var clickAction: ActionItemData? = null
    @Expose @SerializedName("secondary_click_actions") var secondaryClickActions: List<ActionItemData>? = null

    fun setType(value: String?) {
        type = value
    }

    fun setSize(value: String?) {
        size = value
    }

    fun setBgColor(value: ColorData?) {
        bgColor = value
    }

    /** The same as [clickAction], for callers that use the getter form. */
    fun getClickAction(): ActionItemData? = clickAction

    /** The same as [clickAction], under the name some views read. */
    val action: ActionItemData? get() = clickAction
}
