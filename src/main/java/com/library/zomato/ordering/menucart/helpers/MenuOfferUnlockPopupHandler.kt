package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData

/** Builds the popup that tells the user the cart unlocked a free item; prices show in [currency]. */
class MenuOfferUnlockPopupHandler(private val currency: String?) {

    /**
     * The popup for [offer] over the cart's [selectedItems]: null without a freebie offer or while
     * no line of the cart has units the freebie makes free. It names the free item and [subtotal].
     */
    fun createPopupData(
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        offer: FreebieOffer?,
        subtotal: Double,
    ): CustomAlertPopupData? {
        if (offer == null) return null
        val freeItem = selectedItems.values.flatten()
            .firstOrNull { it.offerData is FreebieOffer && it.quantityCalculatedFree > 0 } ?: return null
        return CustomAlertPopupData().apply {
            title = TextData(ResourceUtils.getString(R.string.freebie_unlocked_title))
            subtitle = TextData(
                ResourceUtils.getFormattedString(
                    R.string.freebie_unlocked_subtitle,
                    freeItem.item_name.orEmpty(),
                    currency.orEmpty() + MenuCartUIHelper.formatAmount(subtotal),
                )
            )
        }
    }
}
