/*
 * Observes LiveData for HomeActivity, with the action chosen by eventType: 0 reloads home, 1 opens
 * a web view, and any other type applies newly loaded HomeData. Applying home data runs in three
 * steps. It stores the GPS snapping config and, when conditions hold, starts a location fetch for
 * snapping. It then caches or clears the voice button hints. Finally it sizes the floating
 * picture-in-picture container and starts its video after a delay. Along the way it writes the
 * activity's locationSnappingSubscription, tabFloatingViewData, mediaOverlay and
 * floatingPipContainer, and the delayed video setup reads floatingPipContainer back.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.utils.AppContextUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.gps.GpsFetchConfig
import com.zomato.android.locationkit.fetcher.gps.LocationValidator
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.gps.validators.AccuracyBasedLocationValidator
import com.zomato.library.locations.gps.validators.TimeBasedLocationValidator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.DimenRatioData
import com.zomato.ui.lib.data.video.NetworkVideoData
import android.view.View
import com.application.zomato.red.webview.WebViewIntentModel

class HomeDataObserver(val activity: HomeActivity, val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                activity.reloadHome(false, false)
            }
            1 -> {
                // A null model opens nothing; the intent carries the model's url, title and
                // source.
                val model = value as WebViewIntentModel?
                if (model != null) {
                    activity.startActivity(WebViewActivity.newIntent(activity, model.url, model.title, model.source))
                }
            }
            else -> {
                (value as HomeData?)?.let { homeData ->
                    AppContextUtils.gpsSnappingConfig = homeData.location?.gpsSnappingConfig
                    // AppContextUtils receives the config even when it is null, but the location
                    // manager is updated only when a config exists; otherwise it keeps its earlier
                    // value.
                    homeData.location?.gpsSnappingConfig?.let { gpsSnappingConfig ->
                        LocationKit.getInstance().locationManager.gpsSnappingConfig = gpsSnappingConfig
                    }
                    // Accuracy is truncated to an Int before a snapping config is chosen; for
                    // example, 37.9 becomes 37.
                    val currentAccuracy: Int = LocationKit.getInstance().getCurrentAccuracy().toInt()
                    // Picks the home snapping config for that accuracy; when none is returned, no
                    // snapping fetch starts.
                    ZomatoLocation.GPSSnappingConfig.getSnappingConfig(
                        currentAccuracy,
                        homeData.location?.gpsSnappingConfig?.homeConfig
                    )?.let { snappingConfig ->
                        if (LocationKit.isLocationPermissionGranted() && LocationKit.isLocationEnabled() && !androidx.collection.c_2.l) {
                            // Reached only when location permission is granted, location is
                            // enabled and the remaining flag in the condition is false.
                            val locationKit = LocationKit.getInstance()
                            // The config's time, or 10000L when it is null, fills the second
                            // argument. Fetched locations are screened by LocationAccuracyFilter
                            // and by accuracy-based and time-based validators, and forceFetch is
                            // off.
                            val snappingSourcePolicy = GpsFetchConfig(
                                5,
                                snappingConfig.time ?: 10000L,
                                100,
                                1,
                                LocationAccuracyFilter(snappingConfig),
                                listOf<LocationValidator>(
                                    AccuracyBasedLocationValidator(),
                                    TimeBasedLocationValidator()
                                ),
                                "locationNotFetchedFromSystem",
                                forceFetch = false
                            )
                            // The returned subscription is kept on the activity, so it can still
                            // be reached after this callback returns.
                            activity.locationSnappingSubscription = locationKit.fetchLocation(
                                activity,
                                snappingSourcePolicy,
                                SnappingLocationListener(activity, snappingConfig),
                                SetLocationSnappingCallback(activity)
                            )
                        }
                    }

                    // Cache the voice button hint of each entry point, dropping the ones that are not sent
                    val voiceButtonConfig = homeData.voiceButtonConfig
                    // micKeys and micPreferenceKeys are paired by index, so both lists must keep
                    // the same order and length; for example, "menu" at index 1 is stored under
                    // "micMenu".
                    val micKeys = listOf("location", "menu", "search")
                    val micPreferenceKeys = listOf("micLocation", "micMenu", "micSearch")
                    micKeys.forEachIndexed { index, key ->
                        val text = voiceButtonConfig?.get(key)?.text
                        if (text != null) {
                            // commit() writes synchronously on the calling thread, unlike apply().
                            BasePreferencesManager.sharedPreferences.edit().putString(micPreferenceKeys[index], text).commit()
                        } else {
                            // A missing config or missing text removes any hint stored earlier, so
                            // old hints do not outlive a reload.
                            BasePreferencesManager.remove(micPreferenceKeys[index])
                        }
                    }

                    // Read from the view model, not from the emitted homeData.
                    activity.tabFloatingViewData = activity.homeViewModel.tabFloatingViewData
                    val floatingViewData = activity.homeViewModel.tabFloatingViewData?.floatingViewData
                    // The as? cast leaves mediaOverlay null for any floating data that is not a
                    // MediaOverlay, and the video steps below are then skipped.
                    activity.mediaOverlay = floatingViewData as? MediaOverlay

                    val mediaOverlay = activity.mediaOverlay
                    // Only a Media holding NetworkVideoData leads to the floating video; any other
                    // shape stops here.
                    val networkMediaData = ((mediaOverlay?.media as? Media)?.mediaData as? NetworkVideoData)
                    if (networkMediaData != null) {
                        run {

                            val collapsisDimenRatio: DimenRatioData? = activity.mediaOverlay?.collapsedData?.collapsedDimenRatio
                            // A missing aspect ratio counts as 1, which gives a square container.
                            val aspectRatio: Float = networkMediaData.aspectRatio ?: 1f
                            val binding = activity.binding
                            val floatingPipContainer: View = binding.floatingVideoView
                            // Without a collapsed ratio the container is hidden, yet it is still
                            // stored on the activity and the delayed video setup still runs.
                            if (collapsisDimenRatio?.ratio == null) {
                                floatingPipContainer.visibility = View.GONE
                            } else {
                                val ratio: Float? = collapsisDimenRatio.ratio
                                if (ratio != null) {
                                    // For type "width", the width is ratio times screen width and
                                    // the height follows the aspect ratio; for example, ratio 0.4
                                    // on a 1080 px screen with aspect 1.6 gives 432 x 270.
                                    if (collapsisDimenRatio.type == "width") {
                                        val width = ratio * ViewUtils.getScreenWidth(floatingPipContainer.context)
                                        floatingPipContainer.layoutParams.width = width.toInt()
                                        floatingPipContainer.layoutParams.height = (width / aspectRatio).toInt()
                                    } else {
                                        // Any other type scales from screen height; for example,
                                        // ratio 0.25 on a 2000 px screen with aspect 0.5 gives 250
                                        // x 500.
                                        val height = ratio * ViewUtils.getScreenHeight(floatingPipContainer.context)
                                        floatingPipContainer.layoutParams.width = (aspectRatio * height).toInt()
                                        floatingPipContainer.layoutParams.height = height.toInt()
                                    }
                                }
                            }
                            activity.floatingPipContainer = floatingPipContainer
                        }
                        // Setup waits 200 ms on the activity's handler and reads
                        // floatingPipContainer again at that point, so a container cleared in the
                        // meantime skips it.
                        activity.handler.postDelayed({
                            activity.floatingPipContainer?.let { itFlw -> activity.setUpFlyWheelVideo(networkMediaData, itFlw)  }
                        }, 200L)
                    }
                }
            }
        }
    }
}
