package com.library.zomato.ordering.newpromos.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo row of the offers page: its code, its description and what applying it does. */
class PromoVHData(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : com.zomato.ui.atomiclib.data.CustomRecyclerViewData(), UniversalRvData, Serializable {

    // A promo row of the cart's promo page (MultiTypeObserver, case 8): its voucher, and whether
    // the row can be applied.

    var voucher: com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher =
        com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher()
    var isEnabled: Boolean = true

    constructor(voucher: com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher, isEnabled: Boolean) : this() {
        this.voucher = voucher
        this.isEnabled = isEnabled
    }
}
