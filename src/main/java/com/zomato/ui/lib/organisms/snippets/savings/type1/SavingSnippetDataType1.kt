package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A savings snippet's (type 1) data, as the server sends it. */
open class SavingSnippetDataType1 : BaseSnippetData(), Serializable

/** A savings snippet (type 1) as a list row: its [data] in the row's [layoutConfigData]. */
class ZSavingSnippetDataType1(val data: SavingSnippetDataType1, val layoutConfigData: LayoutConfigData? = null) : UniversalRvData {
    companion object {
        @JvmStatic
        fun create(data: SavingSnippetDataType1, layoutConfigData: LayoutConfigData?): ZSavingSnippetDataType1 =
            ZSavingSnippetDataType1(data, layoutConfigData)
    }
}
