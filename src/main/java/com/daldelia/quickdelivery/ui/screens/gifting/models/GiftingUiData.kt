package com.daldelia.quickdelivery.ui.screens.gifting.models

/** The cart's gift state: whether the order is a gift, and the gift's details when it is. */
class GiftingUiData(val isGift: Boolean, val giftingData: GiftingData?)
