/*
 * Routes many unrelated callback interfaces (view clicks, map marker clicks, camera-move starts,
 * pull-to-refresh, task success and continuation, cursor rows, bundle forwarding and listener-set
 * events) through one class built from a case number and a receiver object. Each callback casts
 * receiver to the type its case expects and calls into it. Where a method has several cases,
 * caseId picks the branch, and any id without its own branch falls to that method's else arm. The
 * caseId and receiver given to the constructor must match the callback the instance is registered
 * for, because a receiver of another type makes the cast throw ClassCastException.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.user.EditProfileCallback
import com.application.zomato.user.EditProfilePresenter
import com.application.zomato.user.EditProfileViewModel
import com.application.zomato.zfe.ZFEDashboardFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.l_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.q
import com.google.android.exoplayer2.e0
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.config.RemoteConfigManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.commons.network.Resource
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.feedback.repo.FeedbackRepository
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import org.json.JSONException

/**
 * Shared listener implementation; [caseId] selects which behaviour runs and
 * [receiver] is the object the callback acts on.
 */
class CaseDispatcher(
    val caseId: Int,
    val receiver: Any,
) : ViewClickListener, GoogleMap.OnMarkerClickListener, com.clevertap.android.sdk.task.OnSuccessListener<Any?>, l_2.a_2<Any?, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>, com.google.android.exoplayer2.source.rtsp.j_2.b_2,
    com.google.firebase.crashlytics.internal.analytics.a_2, com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Walks the cursor from its current position. For each row it takes column 0 as an int and
     * column 1 as a string and passes both, with the MESSAGE_TOO_OLD reason, to f on receiver. An
     * empty cursor makes no calls, and the method always returns null.
     */
    override fun apply(result: Any?): Any? {
        val store = receiver as l_2
        val cursor = result as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val value = cursor.getString(1)
            store.f(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, value)
        }
        return null
    }

    /**
     * Passes the bundle as given, including null, to b on receiver's a field.
     */
    override fun b(bundle: Bundle?) {
        val crashlytics = receiver as com.google.firebase.crashlytics.a_2
        crashlytics.a.b(bundle)
    }

    /**
     * Pull-to-refresh is handed to the view model of the fragment held as receiver.
     */
    override fun onRefresh() {
        val fragment = receiver as DiningSearchV14Fragment
        fragment.getViewModel().onPullToRefresh()
    }

    /**
     * The Boolean result is returned as Any?. A swallowed JSONException or AbtException below
     * still ends in true.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = receiver as com.google.firebase.remoteconfig.c_2
        // If the task did not succeed, the method returns false and leaves the cache client and
        // experiments untouched.
        if (!task.isSuccessful) {
            return false
        }
        val cacheClient = remoteConfig.d
        // c is replaced while holding the lock of the object in d, so code that synchronizes on
        // that object sees an already-completed task with a null result.
        synchronized(cacheClient) {
            cacheClient.c = Tasks.forResult(null)
        }
        // Runs after the lock is released, so it does not hold d's monitor.
        cacheClient.b.a()
        // A null task result skips the experiment step, but the method still returns true.
        if (task.result != null) {
            // The result must be an e_2. Its d field is converted by j before replacement, and a
            // result of any other type throws a ClassCastException that is not caught here.
            val experiments = (task.result as com.google.firebase.remoteconfig.internal.e_2).d
            val abTesting = remoteConfig.b
            // When b is null, the experiment step is skipped without error.
            if (abTesting != null) {
                // An exception from either the conversion or the replacement is dropped, so a
                // failed experiment update never changes the returned value.
                try {
                    abTesting.replaceAllExperiments(com.google.firebase.remoteconfig.c_2.j(experiments))
                } catch (ignored: JSONException) {
                } catch (ignored: AbtException) {
                }
            }
        }
        return true
    }

    override fun invoke(listener: Any) {
        // Case 3 passes receiver's F field to onMediaMetadataChanged on each listener handed in.
        // Every other caseId casts the listener to q and calls d0, leaving receiver unused.
        when (caseId) {
            3 -> {
                val player = receiver as e0
                (listener as Player.Listener).onMediaMetadataChanged(player.F)
            }
            else -> (listener as q).d0()
        }
    }

    /**
     * The reason code is ignored, so every camera move start runs the same reset, whatever caused
     * the move.
     */
    override fun onCameraMoveStarted(reason: Int) {
        val locationMapFragment = receiver as LocationMapFragment
        // Passing null to removeCallbacksAndMessages drops every pending callback and message on
        // both handlers, so no queued location or point-of-interest update is applied once the
        // move has started.
        locationMapFragment.locationUpdateHandler.removeCallbacksAndMessages(null)
        locationMapFragment.poiUpdateHandler.removeCallbacksAndMessages(null)
        // Clears the point-of-interest title views and then the selected point-of-interest value,
        // so no earlier selection is left on screen during the move.
        locationMapFragment.binding.poiTitleContainer.removeAllViews()
        locationMapFragment.viewModel.selectedPoiData.value = null
        // Any link in this chain may be null. setMapMoving(true) runs only when the reference, its
        // target and the search listener are all present.
        val listener = locationMapFragment.listenerRef?.get()
        if (listener != null) {
            val searchListener = listener.getSearchInteractionListener()
            if (searchListener != null) {
                searchListener.setMapMoving(true)
            }
        }
        // The pin message is hidden and the ripple starts as the final step, after all state has
        // been reset.
        locationMapFragment.binding.pinMessageLayout.visibility = View.GONE
        locationMapFragment.binding.rippleBackground.startRippleAnimation()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Most cases restart a load or retry on their receiver. Case 1 forwards the click and case
        // 10 runs a function. Only case 1 uses the view argument, and ids above 12 or below 0
        // reach the ObpBaseFragment branch.
        when (caseId) {
            0 -> {
                val model = receiver as GenericFormViewModel
                model.onRetryClicked()
            }
            1 -> {
                val loadingErrorStateData = receiver as LoadingErrorStateData
                val clickListener = loadingErrorStateData.clickListener
                if (clickListener != null) {
                    // Forwards the same clicked view. With no listener set, the click does
                    // nothing.
                    clickListener.onClick(view)
                }
            }
            2 -> {
                val editProfileViewModel = (receiver as EditProfilePresenter).viewModel
                val status = editProfileViewModel.profileResource.status
                // A fetch starts only when the status is neither SUCCESS nor LOADING. A click
                // during loading or after a successful load is ignored.
                if (status != Resource.Status.SUCCESS) {
                    if (status != Resource.Status.LOADING) {
                        val editProfileData = EditProfileViewModel.buildProfileData(null)
                        // The status is set to loading before the request starts, so a second
                        // click during the request finds LOADING and does nothing.
                        editProfileViewModel.updateProfileResource(Resource.loading(editProfileData))
                        val callback = EditProfileCallback(editProfileViewModel)
                        editProfileViewModel.repository.fetchProfile(callback)
                    }
                }
            }
            3 -> {
                val zFEDashboardFragment = receiver as ZFEDashboardFragment
                val dashboardViewModel = zFEDashboardFragment.viewModel
                // When the fragment's viewModel is null, the click is ignored.
                if (dashboardViewModel != null) {
                    dashboardViewModel.loadData(RequestType.NORMAL, null)
                }
            }
            4 -> {
                val crystalFragmentV2VMImpl = receiver as CrystalFragmentV2VMImpl
                crystalFragmentV2VMImpl.getData(true, 0L)
            }
            5 -> {
                val activity = receiver as OrderSummaryActivity
                activity.presenter.loadOrderSummary(activity.orderRequest, true)
            }
            6 -> {
                val genericBottomSheetVMImpl = receiver as GenericBottomSheetVMImpl
                genericBottomSheetVMImpl.refetchData()
            }
            7 -> {
                val impl = receiver as FullScreenVideoPlayer1PageVM
                impl.repository.loadPage()
            }
            8 -> {
                val impl = receiver as FullScreenVideoPlayer2ViewModel
                impl.repository.loadPage()
            }
            9 -> {
                val model = receiver as BaseGenericFormViewModel
                model.onRetryClicked()
            }
            // Here receiver is any no-argument function, and its return value is discarded.
            10 -> (receiver as Function0<*>).invoke()
            11 -> {
                val activity = receiver as UserAddressesActivity
                // The progress view is shown and the no-data view hidden before fetchAddresses
                // runs, so the screen shows loading rather than the empty state during the fetch.
                val progressContainer = activity.findViewById<View>(R.id.progress_container)
                progressContainer.visibility = View.VISIBLE
                val noDataContainer = activity.findViewById<View>(R.id.orders_no_data_container)
                noDataContainer.visibility = View.GONE
                activity.fetchAddresses()
            }
            12 -> {
                val feedbackRepository = receiver as FeedbackRepository
                feedbackRepository.fetchData()
            }
            else -> {
                val fragment = receiver as ObpBaseFragment
                fragment.retryLoading()
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Every path returns true, which tells the map the click is consumed, so its default
        // marker handling does not run.
        when (caseId) {
            0 -> {
                val fragment = receiver as CrystalMapFragment
                // The primary marker's window opens whenever primary info window data exists, even
                // if primaryMarker is null. Only when that data is absent and secondary data
                // exists does the secondary window open, so at most one of the two is requested.
                // The clicked marker itself is not inspected in this case.
                val shown = if (fragment.primaryInfoWindowData != null) {
                    fragment.primaryMarker?.showInfoWindow()
                    Unit
                } else {
                    null
                }
                if (shown == null && fragment.secondaryInfoWindowData != null) {
                    fragment.secondaryMarker?.showInfoWindow()
                }
                return true
            }
            else -> {
                val fragment = receiver as com.zomato.crystal.view.CrystalMapFragment
                // The same primary-over-secondary choice applies, keyed here on the markers
                // themselves. It runs before the title is checked, so it happens on every click.
                val shown = if (fragment.primaryMarker != null) {
                    fragment.showPrimaryInfoWindow()
                    Unit
                } else {
                    null
                }
                if (shown == null && fragment.secondaryMarker != null) {
                    fragment.showSecondaryInfoWindow()
                }
                // The titles destination and restaurant are fixed keys. Any other title falls
                // through to the lookup in the marker list.
                when (marker.title) {
                    "destination" -> {
                        val activity = fragment.activity
                        // Action and tracking happen only while the host activity exists and is
                        // neither finishing nor destroyed. Otherwise the click is consumed with no
                        // effect.
                        if (activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
                            val markerData = fragment.destinationMarkerData
                            if (markerData != null) {
                                val clickAction = markerData.infoWindowData?.clickAction
                                if (clickAction != null) {
                                    // For the destination, the marker data is tracked only once a
                                    // click action exists. The info window data is then tracked
                                    // unless it disables click tracking, and the action is
                                    // dispatched last.
                                    d_2.u_2?.getTrackingProvider()?.trackClick(fragment.destinationMarkerData)
                                    val trackingData = fragment.destinationMarkerData?.infoWindowData
                                    if (trackingData != null && !trackingData.disableClickTracking()) {
                                        d_2.u_2?.getTrackingProvider()?.trackClick(trackingData)
                                    }
                                    fragment.actionListener?.onAction(clickAction)
                                }
                            }
                        }
                        return true
                    }
                    "restaurant" -> {
                        val activity = fragment.activity
                        if (activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
                            // Unlike the destination branch, the restaurant marker data is tracked
                            // before the click action is checked, and this happens even when that
                            // data is null.
                            d_2.u_2?.getTrackingProvider()?.trackClick(fragment.restaurantMarkerData)
                            val markerData = fragment.restaurantMarkerData
                            if (markerData != null) {
                                val clickAction = markerData.infoWindowData?.clickAction
                                if (clickAction != null) {
                                    val trackingData = fragment.restaurantMarkerData?.infoWindowData
                                    if (trackingData != null && !trackingData.disableClickTracking()) {
                                        d_2.u_2?.getTrackingProvider()?.trackClick(trackingData)
                                    }
                                    fragment.actionListener?.onAction(clickAction)
                                }
                            }
                        }
                        return true
                    }
                }
                // Other markers are matched against the marker list by their id
                val markerDataList = fragment.markerDataList
                if (markerDataList != null) {
                    // equals with ignoreCase false is a case-sensitive match, and the first match
                    // wins. For example, with ids A1 and a1 and title a1, the a1 entry is chosen.
                    val markerData = markerDataList.firstOrNull { it.id.equals(marker.title, false) }
                    if (markerData != null) {
                        d_2.u_2?.getTrackingProvider()?.trackClick(markerData)
                        val titleText = markerData.infoWindowData?.title?.text
                        // A match with a null or blank title is tracked but shows no window.
                        // Otherwise the info window data is marked visible, the window is shown,
                        // and onInfoWindowShown is called, in that order.
                        if (!titleText.isNullOrBlank()) {
                            val infoWindowData = markerData.infoWindowData
                            if (infoWindowData != null) {
                                infoWindowData.visible = true
                            }
                            marker.showInfoWindow()
                            fragment.onInfoWindowShown()
                        }
                    }
                }
                return true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // Case 7 passes the result, cast to Boolean?, together with the manager to the static a,
        // and a non-Boolean result throws. Any other caseId treats receiver as a one-argument
        // function and hands it the result unchanged, including null.
        when (caseId) {
            7 -> {
                val remoteConfigManager = receiver as RemoteConfigManager
                RemoteConfigManager.a(remoteConfigManager, result as Boolean?)
            }
            else -> {
                val callback = receiver as Function1<Any?, *>
                callback.invoke(result)
            }
        }
    }
}
