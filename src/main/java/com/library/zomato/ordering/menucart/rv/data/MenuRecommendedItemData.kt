package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A recommended item row of the menu. */
open class MenuRecommendedItemData : UniversalRvData, Serializable
