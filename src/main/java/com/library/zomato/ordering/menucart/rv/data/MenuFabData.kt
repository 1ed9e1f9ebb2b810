package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The menu's floating category button. */
open class MenuFabData : UniversalRvData, Serializable
