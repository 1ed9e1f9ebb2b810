/*
 * Turns one View.OnClickListener class into many click handlers: the constructor fixes a target
 * object and an integer action id, and each click runs the branch that id selects. Each branch
 * first casts the target to the type it expects, then mostly reads a listener, presenter or view
 * model from it and forwards the click, sometimes with tracking, navigation or direct state
 * changes. The action id and target type must match when the listener is built, because a wrong
 * pairing throws ClassCastException at click time, not at construction. The listener keeps no
 * state beyond these two constructor values.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.camera2.internal.f2
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.commonskit.commons.CleverTapTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryHost
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralViewImpl
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheetViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Click listener shared by several screens; [actionId] selects the action that is run on [target].
 */
class MultiActionClickListener(
    @JvmField val target: Any?,
    @JvmField val actionId: Int
) : View.OnClickListener {

    /**
     * Ids 0 to 28 each have their own branch; any other value, negative ones included, falls to
     * the else branch and submits the chat form.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val holder = target as GoldSnackBarHolder
                // The click is not handled at once: a runnable built from the holder is posted on
                // the clicked view and runs after holder.clickDelay milliseconds. Nothing is
                // posted when the view is null.
                v?.postDelayed(f2(holder, 28), holder.clickDelay)
            }
            1 -> {
                val MenuInterstitialViewHolder =
                    target as com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialViewHolder
                val interstitialData = MenuInterstitialViewHolder.interstitialData
                // With no interstitial data bound, the click is ignored; otherwise the holder's
                // current adapter position is sent with the data.
                if (interstitialData != null) {
                    MenuInterstitialViewHolder.listener?.onMenuItemClicked(
                        interstitialData, MenuInterstitialViewHolder.adapterPosition)
                }
            }
            2 -> {
                val itemActionViewHolder =
                    target as com.library.zomato.ordering.menucart.rv.viewholders.ItemActionViewHolder
                itemActionViewHolder.listener?.onAction(itemActionViewHolder.actionData)
            }
            3 -> {
                val MenuItemViewHolder2 =
                    target as com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
                val menuItem = MenuItemViewHolder2.rowData.item
                if (menuItem != null) {
                    // The tap is tracked before the listener is checked, so it is recorded even
                    // when no listener is attached.
                    UiKitTracker.trackClick(
                            menuItem.bottomButton, "tap", null, null, null)
                    val listener = MenuItemViewHolder2.listener
                    if (listener != null) {
                        listener.onBottomButtonClicked(
                                menuItem, MenuItemViewHolder2.rowData.item?.bottomButton?.clickAction)
                    }
                }
            }
            4 -> {
                val promoViewHolder = target as PromoViewHolder
                val promoData = promoViewHolder.promoData
                if (promoData != null) {
                    // The promo listener is called before the tracker records the click, and both
                    // are skipped when the holder has no promo data.
                    promoViewHolder.listener?.onPromoClicked(promoData)
                    promoViewHolder.promoTracker?.trackClick()
                }
            }
            5 -> {
                val CartPaymentViewHolder =
                    target as com.library.zomato.ordering.menucart.rv.viewholders.CartPaymentViewHolder
                CartPaymentViewHolder.listener?.onPaymentClicked(null)
            }
            6 -> {
                val carouselViewHolder = target as CarouselViewHolder
                val pagerAdapter = carouselViewHolder.pagerAdapter
                val index = if (pagerAdapter != null) {
                    // The carousel position keeps growing as it scrolls, so the modulo maps it
                    // back into the item range: position 7 with 3 items gives index 1.
                    carouselViewHolder.currentPosition % pagerAdapter.items.size
                } else {
                    -1
                }
                val items = carouselViewHolder.carouselData?.items
                if (items != null) {
                    // With no pager adapter the index is -1. Auto scroll stops and the listener is
                    // called only when getItemAt returns a promo for the index.
                    val promo: MenuPromoV4Data? = CollectionUtils.getItemAt(index, items)
                    if (promo != null) {
                        carouselViewHolder.stopAutoScroll()
                        carouselViewHolder.listener?.onPromoClicked(promo)
                    }
                }
            }
            7 -> {
                val holder: RecommendedItemViewHolder =
                    target as com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
                val viewData = holder.recommendedItemData
                if (viewData != null) {
                    val pos = viewData.positionInRecommendationList
                    // The item's position in the recommendation list goes with the image click,
                    // and the last argument is always false from this branch.
                    holder.listener.onMenuItemImageClicked(viewData, pos, false)
                }
            }
            8 -> {
                val LocationChangeViewHolder =
                    target as com.library.zomato.ordering.menucart.rv.viewholders.LocationChangeViewHolder
                LocationChangeViewHolder.listener.onLocationActionClicked()
            }
            9 -> (target as CartActionViewHolder).listener.onPrimaryAction()
            10 -> {
                val AddOnRecommendationFragment =
                    target as com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
                // The fragment is dismissed before the optional dismiss callback runs, so the
                // callback sees the fragment already closing.
                AddOnRecommendationFragment.dismiss()
                val invoke = AddOnRecommendationFragment.dismissCallback
                if (invoke != null) {
                    invoke.invoke()
                }
            }
            11 -> {
                val MenuCartActivity =
                    target as com.library.zomato.ordering.menucart.views.MenuCartActivity
                MenuCartActivity.hideCart()
            }
            12 -> {
                val MenuCustomizationFragment =
                    target as com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
                try {
                    // The customisation's current menu item is cloned into selectedMenuItem, so
                    // later edits to the view model's item do not change the stored selection.
                    if (MenuCustomizationFragment.customisationViewModel()?.menuItem != null) {
                        MenuCustomizationFragment.selectedMenuItem =
                            MenuCustomizationFragment.customisationViewModel()?.menuItem?.clone() as ZMenuItem
                    }
                } catch (e: Exception) {
                    // Any exception while copying is only logged, and the refresh below still runs
                    // with the previous selection.
                    CommonsLogger.logException(e)
                }

                MenuCustomizationFragment.refreshCustomisation()
            }
            13 -> {
                val MenuFragment = target as com.library.zomato.ordering.menucart.views.MenuFragment
                val menuButton = MenuFragment.menuButton()
                // An active menu button is deactivated. The arguments passed depend on whether the
                // AR menu is enabled.
                if (menuButton != null && menuButton.isActive) {
                    if (MenuFragment.isArMenuEnabled()) {
                        MenuButton.updateState(
                                MenuFragment.menuButton(), false, "ar_menu", 1)
                    } else {
                        MenuButton.updateState(
                                MenuFragment.menuButton(), false, null, 3)
                    }
                } else {
                    // When the button is missing or inactive, both menu fab versions get the click
                    // through their listeners, and each call is skipped if its listener or config
                    // is null.
                    MenuFragment.menuFab()
                        .listener?.onMenuFabClicked(null)
                    MenuFragment.menuFabV2()?.config?.onMenuFabV2Clicked(null)
                }
            }
            14 -> {
                val offerWallView = target as OfferWallView
                // The know-more interaction runs first, then the button tap is tracked. A null
                // promoData reaches both calls as null.
                offerWallView.interaction?.onKnowMoreClicked(offerWallView.promoData, null)
                UiKitTracker.trackClick(
                        offerWallView.promoData?.topContainer?.knowMoreButton, "tap", null, null, null)
            }
            15 -> {
                val OrderChangedDialogFragment =
                    target as com.library.zomato.ordering.order.OrderChangedDialogFragment
                val bundle = Bundle()
                bundle.putBoolean("searchRestaurants", true)
                // The bundle asks the host to search restaurants while leaving out the restaurant
                // of the changed order.
                bundle.putInt("BUNDLE_KEY_EXCLUDED_RESID", OrderChangedDialogFragment.excludedResId)
                val hostActivity = OrderChangedDialogFragment.hostActivity
                val externalNavigationListener = OrderSDK.getInstance().navigationListener
                if (externalNavigationListener != null) {
                    // Navigation happens only when the order SDK has a navigation listener. The
                    // dialog is still marked handled and dismissed without one.
                    externalNavigationListener.openPage(hostActivity, bundle)
                }
                OrderChangedDialogFragment.isHandled = true
                OrderChangedDialogFragment.orderDialog?.dismiss()
            }
            16 -> {
                // The host holds a listener that belongs to the order summary screen.
                val activity = ((target as OrderSummaryHost).clickListener
                        as OrderSummaryActivity.HeaderClickListener).activity
                // When the presenter's view reference gives null, no restaurant page opens, but
                // the tap on the restaurant name is still tracked below.
                val presenter = activity.presenter
                val summaryView = presenter.viewReference.get()
                if (summaryView != null) {
                    val tab = presenter.tab
                    // Opening the restaurant needs a tab with a restaurant whose id is positive.
                    // An id of 0 skips navigation.
                    if (tab != null && tab.restaurant != null && presenter.tab.restaurant.id > 0) {
                        val bundle = Bundle()
                        bundle.putInt("res_id", presenter.tab.restaurant.id)
                        bundle.putString("preferred_mode", "delivery")
                        bundle.putInt("REQUEST_CODE", 1901)
                        // A "takeaway" tab, matched without regard to case, adds is_pickup, while
                        // preferred_mode stays "delivery".
                        if ("takeaway".equals(presenter.tab.deliveryMode, ignoreCase = true)) {
                            bundle.putBoolean("is_pickup", true)
                        }
                        val resId = presenter.tab.restaurant.id
                        summaryView.openRestaurant(presenter.tab.queryParams, resId, bundle)
                    }
                }
                OrderSummaryActivity.trackTap(activity.tabId, activity.resId, "restaurant_name")
            }
            17 -> {
                val presenter = (target as ReferralActivity).presenter
                // Sharing needs both canShare on the presenter and a live view. Otherwise the
                // click does nothing.
                if (presenter.canShare) {
                    val referralView = presenter.view
                    if (referralView != null) {
                        val viewImpl = referralView as ReferralViewImpl
                        // The "already clicked" flag is saved before the share sheet opens, and
                        // both analytics events are sent right after the share call.
                        BasePreferencesManager.putBoolean("share_promo_button_already_clicked", true)
                        val promoCode = presenter.promoCode
                        ZUtil.shareText(viewImpl.activity, promoCode)
                        Jumbo.sendEvent("share_promo_code_tapped", "referral_page", "", "", "button_tap")
                        CleverTapTracker.pushEvent(TrackerHelper.buildEvent("Get_Free_Meals_Promo_Code_Shared"))
                    }
                }
            }
            18 -> {
                val FullScreenVideoPlayer1Activity =
                    target as com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
                // Pausing happens only when both the page view model and its video view model
                // exist.
                val pageVm = FullScreenVideoPlayer1Activity.pageViewModel
                if (pageVm != null) {
                    val controls = pageVm.videoViewModel
                    if (controls != null) {
                        controls.setPlaying(false)
                    }
                }
            }
            19 -> {
                val clickAction =
                    target as Function0<Unit>
                // The target itself is the action: a function with no arguments that is called on
                // each click.
                clickAction.invoke()
            }
            20 -> {
                val FiltersBottomSheet =
                    target as com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
                val adapter = FiltersBottomSheet.adapter
                if (adapter != null) {
                        FiltersBottomSheet.getViewModel()
                        FiltersBottomSheet.getViewModel()
                        val items = adapter.items
                        // Filters are extracted from the adapter items before the loop below
                        // clears any pill. The changed-filters call therefore gets a result built
                        // from the selection as it was at the click.
                        val extracted = FiltersBottomSheetViewModel.extractFilters(items)
                        val filterItems = FiltersBottomSheetViewModel.toFilterItems(extracted)

                    val listener = FiltersBottomSheet.listener
                    if (listener != null) {
                        val appliedFormat = FiltersBottomSheet.getViewModel().filterType
                        val keyData = FiltersBottomSheet.getViewModel().source
                        // A null source is reported as "source_not_found"; the reset call below
                        // uses the same fallback.
                        listener.onFiltersChanged(appliedFormat, keyData ?: "source_not_found", filterItems)
                    }

                    val viewModel2 = FiltersBottomSheet.getViewModel()
                    // Clears every applied pill, top level or nested in a horizontal list.
                    items?.forEachIndexed { i, next ->
                        val universalRvData = next as UniversalRvData
                        // A row counts as a pill row only when it is both horizontal-list types
                        // and its first nested item is a pill. Rows whose first item is something
                        // else are not searched.
                        if (universalRvData is HorizontalRvData && universalRvData is HorizontalListHolder &&
                            ListUtils.getItemAt(0, (universalRvData as HorizontalListHolder).horizontalListItems) is PillRenderer.PillData
                        ) {
                            val horizontalListItems = (universalRvData as HorizontalRvData).horizontalListItems
                            horizontalListItems?.forEachIndexed { i3, next2 ->
                                if (next2 is PillRenderer.PillData) {
                                    val filterItem = next2.data as? FilterObject.FilterItem
                                    if (filterItem != null && filterItem.isApplied) {
                                        val appliedItem = next2.data as? FilterObject.FilterItem
                                        if (appliedItem != null && appliedItem.isApplied) {
                                            appliedItem.isApplied = false
                                            // Each cleared nested pill is published as (row,
                                            // position in row): a pill at row 2, slot 4 gives (2,
                                            // 4).
                                            viewModel2.clearedPillPosition.setValue(Pair(i, i3))
                                        }
                                    }
                                }
                            }
                        } else if (universalRvData is PillRenderer.PillData) {
                            val filterItem = universalRvData.data as? FilterObject.FilterItem
                            if (filterItem != null && filterItem.isApplied) {
                                val appliedItem = universalRvData.data as? FilterObject.FilterItem
                                if (appliedItem != null && appliedItem.isApplied) {
                                    appliedItem.isApplied = false
                                    // A top-level pill has no nested position, so it is published
                                    // as (row, -1): a pill at row 5 gives (5, -1).
                                    viewModel2.clearedPillPosition.setValue(Pair(i, -1))
                                }
                            }
                        }
                    }

                    val callback = FiltersBottomSheet.listener
                    if (callback != null) {
                        val source = FiltersBottomSheet.getViewModel().source
                        // The reset call comes after every pill has been cleared and published.
                        callback.onFiltersReset(source ?: "source_not_found")
                    }
                }

                // The sheet is dismissed even when there is no adapter, and in that case no
                // listener is called.
                FiltersBottomSheet.dismiss()
            }
            21 -> {
                val locationFragment = target as CartLocationFragment
                val checkBox = locationFragment.checkBox
                // Each click flips the checkbox, so two clicks restore its first state.
                checkBox.isChecked = !checkBox.isChecked
            }
            22 -> {
                val activity: Activity = target as Activity
                val lowerThanS = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                val permissions = PermissionChecks.requiredPermissions
                if (lowerThanS) {
                    // Below Android S only the first required permission is requested. From S on,
                    // the whole list is requested. Both paths use request code 3.
                    ActivityCompat.requestPermissions(activity, arrayOf(permissions[0]), 3)
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 3)
                }
            }
            23 -> {
                val DetailedScratchCardActivity =
                    target as com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
                // The keyboard is hidden before the fade transition is set.
                ListUtils.hideKeyboard(DetailedScratchCardActivity)
                DetailedScratchCardActivity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            24 -> {
                val f: Fragment = target as ZStoriesParentFragment
                val activity2: Activity? = f.activity
                if (activity2 != null) {
                    // Closing the stories ends the whole hosting activity, and nothing happens if
                    // the fragment is no longer attached.
                    activity2.finish()
                }
            }
            25 -> {
                val ZStoryFragmentType2 =
                    target as com.zomato.android.zcommons.zStories.ZStoryFragmentType2
                // A finished story reports its index to the callback. An unfinished one is marked
                // dismissed, stops playing, and has its progress animator cancelled.
                if (ZStoryFragmentType2.isCompleted) {
                    val storyCallback = ZStoryFragmentType2.storyCallback
                    if (storyCallback != null) {
                        storyCallback.onStoryChanged(ZStoryFragmentType2.storyIndex)
                    }
                } else {
                    ZStoryFragmentType2.isDismissed = true
                    ZStoryFragmentType2.isPlaying = false
                    ZStoryFragmentType2.progressAnimator?.cancel()
                }
            }
            26 -> {
                val ZStoryFragmentType5 =
                    target as com.zomato.android.zcommons.zStories.ZStoryFragmentType5
                ZStoryFragmentType5.advanceStory()
            }
            27 -> {
                val f: Fragment = target as MediaPreviewFragment
                val activity3: ComponentActivity? = f.activity
                // Back is pressed only when the fragment's host is an Activity; a detached
                // fragment does nothing.
                val activity4 = if (activity3 is Activity) activity3 else null
                activity4?.onBackPressed()
            }
            28 -> {
                val VideoViewHelper =
                    target as com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
                val isPlaying = VideoViewHelper.viewModel.isPlaying()
                val viewModel3 = VideoViewHelper.viewModel
                // The click toggles playback. While playing, both the player and the view model's
                // playWhenReady are set to false; otherwise the helper plays and the view model
                // starts playback.
                if (isPlaying) {
                    val player = viewModel3.player
                    if (player != null) {
                        player.setPlayWhenReady(false)
                    }
                    viewModel3.playWhenReady = false
                } else {
                    VideoViewHelper.play()
                    viewModel3.startPlayback()
                }
            }
            else -> {
                val ChatFormBottomSheetFragment = target as com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
                // Every id outside 0 to 28 reaches this branch, so the target must be a
                // ChatFormBottomSheetFragment or the cast throws.
                ChatFormBottomSheetFragment.submitForm()
            }
        }
    }
}
