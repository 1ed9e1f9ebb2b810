package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header row of a menu that opens and closes; [highlightId] is the menu's slug. */
open class MenuExpandableHeaderData(val highlightId: String? = null) : UniversalRvData, Serializable
