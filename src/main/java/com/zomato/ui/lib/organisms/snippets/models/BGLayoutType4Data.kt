package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The background layer behind a horizontal list: its colour, and the action its button runs. */
class BGLayoutType4Data(
    var bgColor: ColorData? = null,
    var clickAction: ActionItemData? = null
) : BaseTrackingData() {
    /** The colour the layer is drawn in. */
    fun layout(): ColorData? = bgColor
}
