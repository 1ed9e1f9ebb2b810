package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A collapsible row of the menu. */
open class MenuCollapsibleItemData : UniversalRvData, Serializable
