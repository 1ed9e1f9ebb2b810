/*
 * Declares operations for tab event tracking, loading checks, tab lookup and the current tab, tab
 * refresh, and access to aero bar live data.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.tabbed.data.TabEnum

interface HomeFragmentCallbacks {

    fun trackTabEvent(category: String?, action: String)

    fun isLoading(): Boolean

    fun hasTab(tabId: String): Boolean

    fun getCurrentTab(): TabEnum?

    fun getAeroBarData(): MutableLiveData<AeroBarData>

    fun refreshTabs()
}
