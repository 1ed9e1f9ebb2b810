/*
 * Routes values from the location search fragment's observed streams, with the branch fixed by the
 * constructor's type. Type 0 only signals the presenter, type 1 handles a current-location pair,
 * and type 2 shows a message. Any other type reacts to a LocationSearchUiState by opening the
 * confirm-location screen, the new-user location activity or the address form. Every branch reads
 * fragment members through with(fragment), so callbackRef, binding, activity and starterConfig all
 * come from the fragment.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.menucart.views.DispatchRunnable
import com.zomato.android.locationkit.data.MessageData
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.android.utils.ViewUtils

class LocationSearchEventObserver(val fragment: LocationSearchFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // Type 0 ignores the emitted value; only the emission itself reaches the
                    // presenter.
                    callbackRef?.get()?.presenter?.onEventTriggered()
                }

                1 -> {
                    val pair = value as Pair<*, *>?
                    LocationTrackerImpl.trackEvent("location_search_show_current_location")
                    // The tracking call above runs before this check, so the event is logged even
                    // when the pair is null or the fragment is detached.
                    if (pair != null && isAdded) {
                        // A non-null first element must be a ConfirmLocationFragment.InitModel or
                        // the cast throws; a null first element falls back to the presenter's
                        // current-location handler.
                        if (pair.first != null) {
                            callbackRef?.get()?.openConfirmLocation(pair.first as ConfirmLocationFragment.InitModel)
                        } else {
                            callbackRef?.get()?.presenter?.onCurrentLocationClick()
                        }
                        // Whichever path ran, the pair is handed to a DispatchRunnable posted on
                        // the binding root after a 200 ms delay.
                        ViewUtils.getRoot(binding).postDelayed(DispatchRunnable(7, this, pair), 200L)
                    }
                }

                2 -> {
                    callbackRef?.get()?.presenter?.showMessage(value as MessageData?)
                }

                else -> {
                    // A null state or any state not matched below falls into the empty branch and
                    // does nothing.
                    when (val state = value as LocationSearchViewModel.LocationSearchUiState?) {
                        is LocationSearchViewModel.LocationSearchUiState.ShowConfirmLocation -> {
                            callbackRef?.get()?.openConfirmLocation(state.initModel)
                        }

                        is LocationSearchViewModel.LocationSearchUiState.OpenNewUserLocation -> {
                            // This return leaves onChanged entirely, while return@apply below only
                            // skips the launch inside the activity block.
                            if (!isAdded) return
                            activity?.apply {
                                if (isFinishing || isDestroyed) {
                                    return@apply
                                } else {
                                    // The source is tracked only when starterConfig and its source
                                    // are both non-null, and always before the activity is started
                                    // with request code 2.
                                    starterConfig?.source?.let {
                                        ZConsumerTracker.trackSource(it.source)
                                    }
                                    startActivityForResult(
                                        NewUserLocationActivity.createIntent(this, state.data),
                                        2
                                    )
                                }
                            }
                        }

                        is LocationSearchViewModel.LocationSearchUiState.OpenAddressForm -> {
                            if (!isAdded) return
                            activity?.apply {
                                if (isFinishing || isDestroyed) return@apply
                                // A null source is passed to the mapper unchanged.
                                val sourceStr = starterConfig?.source
                                val addressFormSource = AddressFormSourceMapper.map(sourceStr)
                                val formInitModel = AddressFormInitModel(
                                    source = addressFormSource
                                )
                                val requestCode = 12312
                                AddressFormActivity.start(this, formInitModel, requestCode)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
