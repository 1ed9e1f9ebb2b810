package com.zomato.ui.android.footer.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The list's footer row: the disclaimer, the link it opens, and the advertising policy's text. In the
 * older row lists its type is [TYPE_FOOTER].
 */
data class HomeListFooterData(
    val disclaimer: String?,
    val disclaimerUrl: String?,
    val advertisingPolicy: String?,
) : CustomRecyclerViewData(TYPE_FOOTER), UniversalRvData {
    companion object {
        const val TYPE_FOOTER = 999
    }
}
