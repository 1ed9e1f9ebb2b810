package com.library.zomato.ordering.data.social

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** A social button of a menu item (favourite, share): its look and where it shows. */
class SocialButtonData(
    @SerializedName("button_config") val buttonConfig: ButtonConfig? = null,
    @SerializedName("visibility_config") val visibilityConfig: VisibilityConfig? = null,
    @SerializedName("tutorial") val tutorial: ActionItemData? = null,
) : Serializable {

    /** The button's animation and its look when marked (ON) and unmarked (OFF). */
    class ButtonConfig(
        @SerializedName("animation_data") @set:JvmName("animationDataValue") var animationData: AnimationData? = null,
        @SerializedName("state_on") val buttonStateON: ButtonState? = null,
        @SerializedName("state_off") val buttonStateOFF: ButtonState? = null,
    ) : Serializable {
        fun setAnimationData(data: AnimationData?) {
            animationData = data
        }
    }

    /** The icon of one state; its click action is the button's action in that state. */
    class ButtonState(@SerializedName("icon") val icon: IconData? = null) : Serializable

    /** Where the button shows; null counts as shown. */
    class VisibilityConfig(@SerializedName("show_on_customization_sheet") val showOnCustomizationSheet: Boolean? = null) : Serializable
}
