package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A block of a restaurant card; its tap runs [clickAction] and is tracked as a tap and a view. */
class BlockContainerData(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : BaseTrackingData()
