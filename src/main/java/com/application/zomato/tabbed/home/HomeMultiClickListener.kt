/*
 * Serves as one click listener whose action is chosen by the integer kind and which casts target
 * to the type that kind expects. Each kind and target must match, or the cast throws
 * ClassCastException. Kinds 0 to 8 each map to one screen or view model, and any other value
 * treats target as a ReviewActivity. Most branches only forward the click to a retry, refresh or
 * button handler on the target.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.application.zomato.zfe.ZFEOnboardingViewModelImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.watch.tvShowDetailPage.WatchDetailViewModel
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

class HomeMultiClickListener(val target: Any,val kind :Int ) : OnViewClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 logs NO_CONTENT_VIEW_RETRY_CLICKED with the failure type's name as its value,
            // then opens location search with the default search type; the search is skipped when
            // d_2.s_2 is null.
            0 -> {
                val homeActivity = target as HomeActivity
                val failureType: SCREEN_FAILURE_TYPE = SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE
                val building = JumboCartEvents.EventBuilder().apply {
                    eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                    eventValue = failureType.name
                }
                Jumbo.trackEvent(building.build())
                d_2.s_2?.startLocationSearch(
                    homeActivity,
                    LocationSearchActivityStarterConfig(SearchType.DEFAULT)
                )
            }

            1 -> {
                // A null retry listener makes this branch a no-op; the clicked view is passed
                // through unchanged.
                val obj = target as LoadingErrorStateData
                obj.retryClickListener?.onClick(v)
            }

            2 -> {
                val adapter = target as CoverPhotosViewModel
                adapter.interactionListener.onButtonClicked()
            }

            3 -> {
                val viewModel = target as ZFEOnboardingViewModelImpl
                viewModel.refreshPage()
            }

            4 -> {
                val activity = target as PromoActivity
                activity.loadPromos()
            }

            5 -> {
                val viewModel = target as UserPreferenceViewModelImpl
                UserPreferenceViewModelImpl.handleClick(viewModel)
            }

            6 -> {
                val viewModel = target as WatchDetailViewModel
                viewModel.interactionListener.onButtonClicked()
            }

            7 -> {
                BaseGenericBottomSheetVMImpl.handleClick(target as BaseGenericBottomSheetVMImpl)
            }

            8 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                // Sets both the reload and refresh flags to true, reload first, for the view
                // model's observers.
                viewModel.reloadTriggered.setValue(true)
                viewModel.refreshTriggered.setValue(true)
            }

            else -> {
                // Unknown kinds land here; a null restaurantViewModel skips the fetch.
                val adapter = target as ReviewActivity
                adapter.restaurantViewModel?.getData()
            }


        }
    }
}
