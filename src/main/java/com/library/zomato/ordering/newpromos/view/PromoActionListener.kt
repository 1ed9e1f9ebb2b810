package com.library.zomato.ordering.newpromos.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData

/** The promo page as its view model and snippets see it. */
interface PromoActionListener {
    /** A promo's action (its [actionItemData], for [promoCode]) was tapped. */
    fun onActionClicked(actionItemData: ActionItemData?, promoCode: String)

    /** The card of the list offering [voucherCode], or null. */
    fun getVoucherData(voucherCode: String): PromoCardData?
}
