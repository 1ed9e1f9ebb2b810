package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's promo strip: its header, whose button (when it has an action) opens the promo. */
class CartPromoStripData(
    @Expose @SerializedName("header") var promoHeaderData: PromoHeaderData? = null,
) : UniversalRvData, Serializable {

    /** The strip's header: its button, and the header's own click action, which wins over the button's. */
    class PromoHeaderData(
        @Expose @SerializedName("button") var button: ButtonData? = null,
    ) : BaseTrackingData() {
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null

        /** The strip's state: taps act only while it is "select" (a promo can be picked). */
        @Expose @SerializedName("state") var state: String? = null
    }
}
