package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A pill's looks per state; [state] "disabled" shows [disabledConfig] whatever the selection. */
open class SelectionConfigData(
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("selected_config") var selectedConfig: StateConfig? = null,
    @Expose @SerializedName("unselected_config") var unselectedConfig: StateConfig? = null,
    @Expose @SerializedName("disabled_config") var disabledConfig: StateConfig? = null,
) : Serializable {

    /** Background colour and border of one state. */
    open class StateConfig(
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("border") var border: Border? = null,
    ) : Serializable

    /** Border colours (the first is drawn) and width in dp. */
    open class Border(
        @Expose @SerializedName("colors") var colors: List<ColorData>? = null,
        @Expose @SerializedName("width") var width: Float? = null,
    ) : Serializable
}
