package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tip pill of the cart's tips snippet: the amount it tips, or the amount typed into the custom
 * pill ([customTipAmount]), the text under it and the animation played once it is picked.
 */
open class ZTipPillViewData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("amount") var amount: Double? = null,
    @Expose @SerializedName("custom_tip_amount") var customTipAmount: String? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: TextData? = null,
    @Expose @SerializedName("tips_animation") var tipsAnimation: AnimationData? = null,
) : Serializable
