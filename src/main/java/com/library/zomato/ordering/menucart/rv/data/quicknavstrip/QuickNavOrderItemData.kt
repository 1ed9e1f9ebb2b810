package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An order item of the quick navigation strip. */
open class QuickNavOrderItemData : UniversalRvData, Serializable
