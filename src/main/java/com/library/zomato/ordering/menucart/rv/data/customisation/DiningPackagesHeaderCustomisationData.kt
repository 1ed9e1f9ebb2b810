package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header of a dining package's customisation. */
open class DiningPackagesHeaderCustomisationData : UniversalRvData, Serializable
