package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The quick navigation strip over the menu. */
open class BaseQuickNavStripData : UniversalRvData, Serializable {
    /** What a tap on the strip does. */
    @com.google.gson.annotations.SerializedName("click_action")
    var actionData: com.zomato.ui.atomiclib.data.action.ActionItemData? = null
}
