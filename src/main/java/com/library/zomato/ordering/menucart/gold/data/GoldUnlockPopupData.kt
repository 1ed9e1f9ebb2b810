package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The popup shown when gold unlocks an offer. */
open class GoldUnlockPopupData : Serializable
