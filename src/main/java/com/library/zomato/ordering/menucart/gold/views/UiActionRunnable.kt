/*
 * Runs one small UI or bookkeeping action against an untyped target, picked by caseIndex, so that
 * a single Runnable class can be posted for many screens. run() casts target to the type its case
 * expects and then acts on it. The actions include scrolling a carousel, showing a keyboard,
 * starting animations, toggling visibility, applying location snapping settings and recording an
 * exception. Some cases chain further work by posting a ViewActionRunnable. The caller must pair
 * each index with a target of the matching type.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.ViewActionRunnable
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.view.CameraScreen
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.trivia.quiz.TriviaQuizProgressHelper
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.EditAddressViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.tracking.LocationSnappingTracker
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.net.UnknownHostException
import kotlin.reflect.q

/**
 * Runs one of several posted UI actions, chosen by [caseIndex], on [target].
 */
class UiActionRunnable(
    val target: Any?,
    val caseIndex: Int
) : Runnable {

    /**
     * Each branch casts target with as, so a target of the wrong type throws ClassCastException
     * before any work is done; a null target is tolerated only by case 18 and the fallback branch.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                val holder = target as GoldUnlockPopupHolder
                // With no listener the cancel is dropped.
                holder.listener?.onCancel()
            }
            1 -> {
                val viewHolder = target as SuperHitCarouselVH
                val viewPager = viewHolder.viewPager ?: return
                val currentItem = viewPager.currentItem
                // With 5 pages, page 4 wraps to 0 and page 2 goes to 3; with no adapter the count
                // counts as 0, so the last index is -1 and the page simply advances by one.
                val nextItem = if (currentItem == (viewPager.adapter?.count ?: 0) - 1) 0 else viewPager.currentItem + 1
                val isFirstItem = nextItem == 0
                // Wrapping back to page 0 resets the indicator and sets isLoopingToStart before
                // the jump, which is made without animation.
                if (isFirstItem) {
                    viewHolder.pagerIndicator?.reset()
                    viewHolder.isLoopingToStart = true
                    viewPager.setCurrentItem(nextItem, false)
                } else {
                    viewPager.currentItem = nextItem
                }
            }
            2 -> {
                val viewModel = target as MenuFragmentViewModelImpl
                // Curation is refreshed only when the repo already has a curator model, and the
                // LiveData flag is set after the update call.
                if (viewModel.repo.curatorModel != null) {
                    viewModel.updateCuration("curation_source_filter_update")
                    viewModel.curationSourceUpdatedLD.value = true
                }
            }
            3 -> {
                val fragment = target as CheckPhoneVerificationFragment
                val imm = fragment.hostActivity.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(fragment.phoneInput, 2)
            }
            4 -> {
                val helper = target as SmartMenuARViewHelper
                helper.arController.start()
            }
            5 -> {
                val fragment = target as SmartMenuFragment
                // Skips the callback when the fragment has been removed before this posted action
                // ran.
                if (fragment.isAdded) {
                    val listener = fragment.smartMenuListener
                    listener?.onPageLoaded()
                }
            }
            6 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // When bottomSheetFragment is null, nothing is shown.
                activity.bottomSheetFragment?.show(activity.supportFragmentManager, "bottomSheetFragmentTag")
            }
            7 -> {
                val mapView = target as CustomMapView
                mapView.googleMap.uiSettings.setAllGesturesEnabled(true)
            }
            8 -> {
                AerobarController.onPostedRun(target as AerobarController)
            }
            9 -> {
                BaseGenericBottomSheet.onPostedRun(target as BaseGenericBottomSheet)
            }
            10 -> {
                val fragment = target as ReferralScratchCardFragment
                fragment.canInteract = true
            }
            11 -> {
                val activity = target as DetailedScratchCardActivity
                val animation = activity.translateAnimation
                if (animation != null) {
                    activity.binding.cardContainer?.startAnimation(animation)
                }
            }
            12 -> {
                val indicator = target as BottomNavigationBarIndicator
                // Moves to the already selected position without animation.
                indicator.moveToPosition(indicator.selectedPosition, false)
            }
            13 -> {
                LocationSnippet.onPostedRun(target as LocationSnippet)
            }
            14 -> {
                val fragment = target as ZStoryFragmentType4
                // The animator starts before the progress listener is attached, and binding must
                // be non-null here or the !! throws.
                fragment.progressAnimator?.start()
                val binding = fragment.binding!!
                binding.progressView.setZProgressChangeListener(ZStoryFragmentType4.ProgressChangeListener(fragment))
            }
            15 -> {
                val screen = target as CameraScreen
                // INVISIBLE keeps the overlay's layout space while hiding it, and the content view
                // is shown only if it exists.
                screen.overlayView.visibility = View.INVISIBLE
                screen.contentView?.visibility = View.VISIBLE
            }
            16 -> {
                val fragment = target as ImagePreviewFragment
                fragment.viewPager.setCurrentItem(fragment.currentPosition, false)
            }
            17 -> {
                val snippet = target as ChatSnippet
                val mTextView = snippet.mTextView
                val lineCount = mTextView.lineCount
                // maxLines falls back to 7 when there is no bubble data or no limit in it; with
                // limit 7, a 7-line text shows the show-more view and a 6-line text hides it.
                val maxLines = snippet.bubbleData?.maxLines ?: 7
                val mShowMoreTV = snippet.mShowMoreTV
                if (mShowMoreTV != null) {
                    mShowMoreTV.visibility = if (lineCount >= maxLines) View.VISIBLE else View.GONE
                }
            }
            18 -> {
                val throwable = target as Throwable?
                if (throwable != null && throwable !is UnknownHostException) {
                    try {
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        // Any exception from recording or from this check is caught and printed,
                        // so run() itself does not throw here.
                        if (q.g == null) {
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            19 -> {
                val fragment = target as CrystalTopFragmentV2
                val duration = fragment.animationDuration
                // The directions button fades over the fragment's animationDuration and the bottom
                // container over a fixed 450 ms. The follow-up ViewActionRunnable is delayed by
                // the same animationDuration. Both !! require the map view, its button and the
                // container to be present.
                AnimatorUtil.fadeAnimator(fragment.crystalMapView?.directionsButton!!, duration, true).start()
                AnimatorUtil.fadeAnimator(fragment.bottomContainer!!, 450L, true).start()
                fragment.handler.postDelayed(ViewActionRunnable(fragment, 12), duration)
            }
            20 -> {
                val fragment = target as HCGamePlayFragment
                // The game is unpaused only when the fragment is still added, its activity is
                // neither finishing nor destroyed, and a view model exists; otherwise nothing
                // happens.
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            viewModel.repo.setGamePaused(false)
                        }
                    }
                }
            }
            21 -> {
                val helper = target as TriviaQuizProgressHelper
                val builder = JumboEvent.Builder()
                builder.eventName = "trivia_low_internet_config_shown"
                builder.source = "lic_source_player_error"
                // The event is sent first, then the flag is set and the data re-applied; if
                // progressData is null, no flag is set and setData receives null.
                Jumbo.sendEvent(builder.build())
                helper.progressData?.shouldShowLowInternetConfig = true
                helper.setData(helper.progressData)
            }
            22 -> {
                val repo = target as ConfirmLocationRepo
                // Snapping state is reset before a new config is chosen.
                repo.resetSnapping()
                val location = LocationKitUtils.getInstance().locationData.lastLocation
                var accuracy: Int? = location?.accuracy?.toInt()
                // accuracyToUse starts at the configured threshold. With threshold 50, a reported
                // accuracy of 30 gives 30, while 80 is discarded and 50 stays. With threshold 0,
                // any reported accuracy is used, and with no last location the threshold itself is
                // used.
                var accuracyToUse = LocationKitUtils.getInstance().getAccuracyThreshold().toInt()
                if (accuracy != null) {
                    // The reported accuracy is only used when it is within the configured threshold
                    if (accuracyToUse != 0 && accuracy > accuracyToUse) {
                        accuracy = null
                    }
                    if (accuracy != null) {
                        accuracyToUse = accuracy
                    }
                }
                val addAddressConfig = LocationKitUtils.getInstance().locationData.snappingConfig?.addAddressConfig
                // getSnappingConfig may return null, in which case no config is applied.
                var config = ZomatoLocation.GPSSnappingConfig.getSnappingConfig(accuracyToUse, addAddressConfig)
                var isConfigSet = false
                if (config != null) {
                    // A config is applied only when snapping is enabled, no location is selected
                    // and the user has not confirmed the location; in every other case, or with a
                    // null config, the skip is tracked.
                    if (!(repo.isSnappingEnabled() && repo.getSelectedLocation() == null && !repo.locationData.isConfirmedByUser)) {
                        config = null
                    }
                    if (config != null) {
                        repo.snappingConfig.value = config
                        isConfigSet = true
                    }
                }
                if (!isConfigSet) {
                    LocationSnappingTracker.trackSnappingSkipped()
                }
                // The location is refreshed in every path, whether or not a config was set.
                repo.refreshLocation()
            }
            23 -> {
                val viewHolder = target as EditAddressViewHolder
                val editText = viewHolder.addressSnippet.editAddress.editText
                // Focus is requested before the keyboard is shown, so the keyboard targets this
                // field.
                editText.requestFocus()
                KeyboardHelper.showKeyboard(editText)
            }
            24 -> {
                val fragment = target as LocationMapFragment
                fragment.setMapInteractive(true)
            }
            25 -> {
                val view = target as FrameLayout
                // Shifts the view right by its own width, so a 360 px wide view gets translationX
                // 360, and leaves it invisible and fully transparent.
                view.translationX = view.width.toFloat()
                view.visibility = View.INVISIBLE
                view.alpha = 0f
            }
            26 -> {
                val activity = target as LocationSearchActivity
                val container = activity.binding.saveAddressContainer
                // Back is pressed only while the save-address container is showing.
                if (container.visibility == View.VISIBLE) {
                    activity.onBackPressed()
                }
            }
            27 -> {
                val layout = target as TagInputLayout
                layout.performClick()
            }
            28 -> {
                val pillView = target as HorizontalPillView
                // Posts ViewActionRunnable index 3 to the pill view's own queue only while the
                // view is attached to a window; a detached view gets nothing posted.
                if (pillView.isAttachedToWindow) {
                    pillView.post(ViewActionRunnable(pillView, 3))
                }
            }
            else -> {
                // Every index not matched above, including negatives and values over 28, lands
                // here; a null Container skips refreshPlayers.
                val container = target as Container?
                container?.refreshPlayers()
            }
        }
    }
}
