package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The menu's header row; [highlightId] is the menu's slug, which the floating category list highlights. */
open class MenuHeaderData(val highlightId: String? = null) : UniversalRvData, Serializable
