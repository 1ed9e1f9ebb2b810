package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list button that expands or collapses the snippets its [clickAction] names. */
data class ZCollapsibleButtonRendererData(
    val buttonData: ButtonData? = null,
    val clickAction: ActionItemData? = null,
    var isExpanded: Boolean = false,
) : UniversalRvData
