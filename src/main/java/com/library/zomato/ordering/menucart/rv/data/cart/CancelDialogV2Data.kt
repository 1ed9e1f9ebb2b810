package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderPlacePopupData

/**
 * The popup shown while an order is being placed, where it may still be cancelled: its data, the
 * screen it was placed from, and what a tap on cancel tracks.
 */
class CancelDialogV2Data(
    val popupData: OrderPlacePopupData? = null,
    val source: String? = null,
    val cancelTapTrackHelper: (() -> Unit)? = null,
)
