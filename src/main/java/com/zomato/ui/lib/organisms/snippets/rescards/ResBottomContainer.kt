package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The strip at the bottom of a restaurant card; a tap runs [clickAction]. */
class ResBottomContainer(
    var title: TextData? = null,
    @get:JvmName("clickActionValue") var clickAction: ActionItemData? = null
) : Serializable {
    fun getClickAction(): ActionItemData? = clickAction
}
