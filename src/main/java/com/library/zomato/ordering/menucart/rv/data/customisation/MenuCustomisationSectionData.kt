package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section title of the customisation sheet. */
open class MenuCustomisationSectionData : UniversalRvData, Serializable {
    /** The customisation group the section opens. */
    var menuGroup: com.library.zomato.ordering.data.ZMenuGroup? = null
}
