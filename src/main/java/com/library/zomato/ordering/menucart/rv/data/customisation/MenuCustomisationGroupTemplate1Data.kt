package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A group of customisation options. */
open class MenuCustomisationGroupTemplate1Data : UniversalRvData, Serializable
