package com.zomato.ui.android.footer.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list's footer row: the disclaimer, the link it opens, and the advertising policy's text. */
data class HomeListFooterData(
    val disclaimer: String?,
    val disclaimerUrl: String?,
    val advertisingPolicy: String?,
) : UniversalRvData
