package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingUiData

/** The cart's gift helpers. */
object GiftingUtils {

    /** The cart's gift state for [isGift]; a non-gift order keeps no gift details. */
    @JvmStatic
    fun getGiftingUiData(isGift: Boolean, giftingData: GiftingData?): GiftingUiData =
        GiftingUiData(isGift, if (isGift) giftingData else null)
}
