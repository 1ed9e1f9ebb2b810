/*
 * Observes LiveData for HomeActivity, with the action fixed by eventType at construction. Type 0
 * asks the home repository to fetch data for the current page key and location id. Type 1 opens
 * login with "HomePage" as the source. Any other type treats the emitted value as an
 * ActionItemData and resolves it against the activity.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.app.CommonLib
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

class HomeActionObserver(val activity: HomeActivity, val eventType: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                if (activity.homeViewModel != null) {
                    activity.homeViewModel?.apply{
                        // The fetch runs in the view model's coroutine scope, so it is cancelled
                        // when that view model is cleared.
                        this.repository.fetchData(activity.homeViewModel.pageKey, LocationKit.getLocationId(), viewModelScope)
                    }
                }
            }
            1 -> {
                CommonLib.openLogin(false, activity, "HomePage", null)
            }
            else ->{
                // The value must be an ActionItemData or null; null does nothing, and resolution
                // is also skipped once the activity is finishing or destroyed.
                val data = value as ActionItemData?
                activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    data?.let {
                        ActionItemResolver.resolve(
                                data,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
        }
    }
}
