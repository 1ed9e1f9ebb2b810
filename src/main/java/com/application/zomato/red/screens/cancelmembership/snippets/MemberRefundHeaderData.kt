package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The refund page's header row: title, subtitle, image and the header's size. */
class MemberRefundHeaderData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val image: ImageData?,
    val size: Int,
) : UniversalRvData
