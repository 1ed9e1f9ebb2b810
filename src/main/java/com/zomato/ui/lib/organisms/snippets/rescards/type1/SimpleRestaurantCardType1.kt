package com.zomato.ui.lib.organisms.snippets.rescards.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of the simple restaurant card (type 1), a list item of its own. */
open class SimpleRestaurantCardType1 : UniversalRvData, Serializable
