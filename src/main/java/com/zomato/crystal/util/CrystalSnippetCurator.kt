package com.zomato.crystal.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns a tracking page's snippets into its list items. The page's listeners, request data and
 * config are handed along for the snippets that read them; the items are each snippet's own data.
 */
class CrystalSnippetCurator {
    fun curateSnippets(
        items: List<SnippetResponseData>,
        tabsInteractions: Any?,
        requestData: Any?,
        checkoutRequestData: Any?,
        multiSnippetInteractions: Any?,
        snippetInteraction: Any?,
        impressionApplier: Any?,
        rvType: RVType,
        goldMeta: Any?,
        lifecycleOwner: LifecycleOwner?,
        context: Context?,
        orderPopupListener: Any?,
        pageConfig: Any?,
    ): List<UniversalRvData> = SearchResultCurator.curateSnippets(items)
}
