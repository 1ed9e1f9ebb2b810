package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image card with a title; a tap runs [clickAction]. */
open class V2ImageTextSnippetDataType2(
    var title: TextData? = null,
    var imageData: ImageData? = null,
    var clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData
