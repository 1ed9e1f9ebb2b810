package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An info rail (type 3): a line of text whose tap runs its action. */
class InfoRailType3(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData
