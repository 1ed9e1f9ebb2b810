package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The menu's header row. */
open class MenuHeaderData : UniversalRvData, Serializable
