package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours of the customisation sheet. */
open class CustomisationBottomSheetColorConfig(
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("checkout_view") val checkoutViewColorConfig: CheckoutViewColorConfig? = null,
    @SerializedName("header") val headerColorConfig: HeaderColorConfig? = null,
) : Serializable {

    /** The colours of the sheet's header: its title's and its subtitle's. */
    class HeaderColorConfig(
        @SerializedName("title_color") val titleTextColor: ColorData? = null,
        @SerializedName("subtitle_color") val subtitleTextColor: ColorData? = null,
    ) : Serializable

    /** The colours of the sheet's bottom row: its fill and its stepper. */
    class CheckoutViewColorConfig(
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("stepper") val stepperColorConfig: StepperColorConfig? = null,
    ) : Serializable

    /** A stepper's count text, border, signs and fill. */
    class StepperColorConfig(
        @SerializedName("text_color") val textColor: ColorData? = null,
        @SerializedName("border_color") val borderColor: ColorData? = null,
        @SerializedName("icon_color") val iconColor: ColorData? = null,
        @SerializedName("bg_color") val bgColor: ColorData? = null,
    ) : Serializable
}
