package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The brand-referral page's bottom buttons, laid out "horizontal" in a row or else in a column. */
data class BrandReferralBottomContainerButtonData(
    @Expose @SerializedName("items") val items: List<ButtonData>? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null,
) : Serializable
