package com.library.zomato.ordering.data.social

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** A social button of a menu item (favourite, share): its look and where it shows. */
class SocialButtonData(
    @SerializedName("button_config") val buttonConfig: ButtonConfig? = null,
    @SerializedName("visibility_config") val visibilityConfig: VisibilityConfig? = null,
) : Serializable {

    /** The button's animation. */
    class ButtonConfig(@SerializedName("animation_data") var animationData: AnimationData? = null) : Serializable

    /** Where the button shows; null counts as shown. */
    class VisibilityConfig(@SerializedName("show_on_customization_sheet") val showOnCustomizationSheet: Boolean? = null) : Serializable
}
