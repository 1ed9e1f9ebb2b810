package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's apply-promo row: its text, its state, the popup shown on applying and its click action. */
class CartApplyPromoData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("apply_popup") var applyPopupObject: Any? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
