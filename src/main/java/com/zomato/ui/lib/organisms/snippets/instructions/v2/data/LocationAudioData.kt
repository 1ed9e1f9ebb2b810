package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A voice instruction row: title, subtitle, record button, border colour, the action of its pill
 * the action sent when a recording is too short, and where the recording goes. [isTracked] keeps its impression from being
 * sent twice.
 */
open class LocationAudioData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") var subtitle3: TextData? = null,
    @Expose @SerializedName("icon_button") var iconButton: ButtonData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("record_error_action") var recordErrorAction: ActionItemData? = null,
    @Expose @SerializedName("upload_url") var uploadUrl: String? = null,
) : UniversalRvData, Serializable {
    @Transient
    var isTracked: Boolean = false
}
