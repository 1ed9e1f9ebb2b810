package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The cart's promo code input: its hint and what applying a code does. */
class PromoInputData(
    @SerializedName("placeholder")
    val placeholder: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
