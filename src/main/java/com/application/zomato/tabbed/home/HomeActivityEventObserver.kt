/*
 * Reacts to home-screen events through one Observer class whose constructor eventType picks the
 * branch, so each LiveData stream gets its own instance. Picture-in-picture events show or dismiss
 * a PIP view. Aero bar data is saved in AeroBarManager and the live bar view is redrawn. Home data
 * resources are applied to the activity's shared nitroData object, which is changed in place and
 * then pushed to binding.nitroOverlay with setItem. The LOADING, SUCCESS and ERROR branches then
 * switch overlayContainer, nitroOverlayContainer and shimmerView between loading, error and
 * cleared states.
 */
package com.application.zomato.tabbed.home

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView

// eventType selects the handler: 0 PIP state event, 1 aero bar data, 2 home reload, else home data resource
class HomeActivityEventObserver(val activity: HomeActivity, val eventType: Int) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (eventType) {
            0 -> {
                // The cast is unchecked, so an event that is not a CommonsEvent throws
                // ClassCastException.
                val e = event as CommonsEvent
                // Only a Boolean true combined with canShowPip() shows the view; null, false, a
                // non-Boolean value or a refused PIP all dismiss with AUTO status.
                if ((e.data as? Boolean) == true && activity.canShowPip()) {
                    // The same flag picks the container for both show and dismiss, so both act on
                    // one container while the flag stays unchanged.
                    if (activity.isSecondaryPipContainerEnabled) {
                        activity.showPipView(activity.binding.secondaryPipContainer, null, true)
                    } else {
                        activity.showPipView(activity.binding.pipContainer, null, true)
                    }
                } else if (activity.isSecondaryPipContainerEnabled) {
                    activity.dismissPipView(
                        activity.binding.secondaryPipContainer,
                        null,
                        HomeActivity.PIPDismissStatus.AUTO
                    )
                } else {
                    activity.dismissPipView(
                        activity.binding.pipContainer,
                        null,
                        HomeActivity.PIPDismissStatus.AUTO
                    )
                }
            }

            1 -> {
                val e = event as AeroBarData
                // The data is stored before the lifecycle check, so it is kept even when the view
                // refresh below is skipped.
                AeroBarManager.updateAeroBar(e, "INSTANT_CART", false)
                // Only run while the activity is neither finishing nor destroyed
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The refresh is skipped when either the container or the bar view inside it
                    // is null.
                    val layout = AeroBarHelper.getAeroBarContainer(activity)
                    if (layout != null) {
                        val aeroBarView = AeroBarHelper.getAeroBarView(activity, layout)
                        if (aeroBarView != null) {
                            AeroBarHelper.refreshAeroBarView(aeroBarView)
                        }
                    }
                }
            }

            2 -> {
                activity.reloadHome()
            }

            else -> {
                // A null event gives a null status, which reaches the empty else branch and
                // changes nothing.
                val result = event as Resource<*>?
                val t = activity.nitroData
                when (result?.status) {
                    Resource.Status.SUCCESS -> {
                        activity.binding.overlayContainer.visibility = View.GONE
                        t.overlayType = 0
                        // setItem is called after the mutation so the overlay shows the new
                        // overlayType.
                        activity.binding.nitroOverlay.setItem(t)
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val nitroOverlay = activity.binding.shimmerView.findViewById<View>(R.id.shimmerContent)
                                    as? LinearLayout
                            val loadingChangeLanguageShimmer = activity.binding.shimmerView
                                .findViewById<LinearLayout>(R.id.changeLanganimationContainer)

                            // The views are restored only when both are found and the
                            // language-change animation is still visible; the animation is hidden
                            // and the title and success image are shown.
                            if (nitroOverlay != null && loadingChangeLanguageShimmer != null &&
                                    loadingChangeLanguageShimmer.visibility == View.VISIBLE
                            ) {
                                loadingChangeLanguageShimmer.visibility = View.GONE
                                nitroOverlay.findViewById<ShimmerChildTextView>(R.id.title)?.visibility = View.VISIBLE
                                nitroOverlay.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.VISIBLE
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        // TextUtils.isEmpty is true for null, so a custom message is used only
                        // when the HomeData has a non-empty title; e.g. title "X" with a null
                        // subTitle gives a description of "".
                        if (!TextUtils.isEmpty((result.data as HomeData?)?.title)) {
                            t.ncvType = -1
                            val ncvData = NoContentViewData().apply {
                                ncvType = NoContentViewType.CUSTOM
                                description = (result.data as HomeData?)?.subTitle ?: ""
                                title = (result.data as HomeData?)?.title ?: ""
                                setRefreshText(ResourceUtils.getString(R.string.app_set_location))
                            }
                            t.noContentViewData = ncvData
                            t.setNcvRefreshClickListener(HomeMultiClickListener(activity, 0))

                        } else {
                            // Without a server title, ncvType is 1 when the network is available
                            // and 0 otherwise, and the refresh listener differs from the
                            // custom-title case.
                            t.ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0

                            t.setNcvRefreshClickListener(HomeRefreshClickListener(activity, 0))
                        }
                        t.sizeType = 5
                        t.overlayType = 1

                        // setItem runs before the containers are made visible, so the error state
                        // is bound before it appears; the shimmer is hidden at the same time.
                        activity.binding.nitroOverlay.setItem(t)
                        activity.binding.nitroOverlayContainer.visibility = View.VISIBLE
                        activity.binding.nitroOverlay.visibility = View.VISIBLE
                        activity.binding.shimmerView.visibility = View.GONE
                        activity.binding.overlayContainer.visibility = View.VISIBLE
                    }

                    Resource.Status.LOADING -> {
                        // pagerAdapter may be null; the current page's tabs are refreshed and
                        // reloaded only when that fragment is a TabsFragment.
                        val adapter = activity.pagerAdapter

                        val fragment = adapter
                            ?.getFragmentAt(activity.binding.viewPager.currentItem)

                        if (fragment is TabsFragment) fragment.apply {
                            refreshTabs()
                            reloadTabs()
                        }
                        t.progressBarType = 1
                        t.overlayType = 2

                        activity.binding.nitroOverlay.setItem(t)
                        activity.binding.nitroOverlayContainer.visibility = View.GONE
                        activity.binding.nitroOverlay.visibility = View.GONE
                        // The shimmer layout is swapped only when the preference is true and is
                        // never switched back here.
                        if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
                            activity.binding.shimmerView.shimmerLayout = R.layout.shimmer_home_priority_tabs
                        }
                        activity.binding.shimmerView.visibility = View.VISIBLE
                        activity.binding.overlayContainer.visibility = View.VISIBLE
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
