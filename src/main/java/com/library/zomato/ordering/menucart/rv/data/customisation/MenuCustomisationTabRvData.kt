package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The tabs of the customisation sheet. */
open class MenuCustomisationTabRvData : UniversalRvData, Serializable
