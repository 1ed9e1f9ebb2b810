package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image carousel at the top of the customisation sheet. */
open class MenuCustomisationsCarouselData : UniversalRvData, Serializable {
    /** The page the carousel shows. */
    var currentPosition: Int = 0
}
