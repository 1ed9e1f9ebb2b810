package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The collapsible group of an item's add-ons. */
open class AddOnsCollapsibleData : UniversalRvData, Serializable
