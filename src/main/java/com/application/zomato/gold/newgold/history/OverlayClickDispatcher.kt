package com.application.zomato.gold.newgold.history

import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * A retry tap on an error overlay, shared by several screens; [type] picks what it does on
 * [target]: 4, the tabbed auto-suggestions, shows their tabs again.
 */
class OverlayClickDispatcher(val target: Any?, val type: Int) : BaseNitroOverlay.OnRefreshListener {
    override fun onRefresh(data: NitroOverlayData?) {
        when (type) {
            4 -> {
                val fragment = target as AutoSuggestionTabsFragment
                fragment.tabsViewModel?.tabsLiveData?.let { it.value = it.value }
            }
        }
    }
}
