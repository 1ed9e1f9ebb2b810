/*
 * Carries out one deferred UI step for whatever object was handed in, typically after it was
 * posted to a view or handler to run later. The integer code set at construction picks a branch in
 * `run`, and that branch casts `target` with `as` to the type it expects. A code paired with the
 * wrong target type therefore throws ClassCastException. Any code outside 0 to 23 is treated as a
 * SnippetHelper. Some branches chain further work by handing new runnables of this family to
 * animation start and end hooks.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeActionRunnable
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenu3dViewHelper
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.SmartMenuViewHelper
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.UiTaskRunnable
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHolder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3Type35Helper
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.snippets.SnippetHelper

/**
 * Runs one of several posted UI actions on [target]; [actionType] selects the action.
 */
class ViewActionRunnable(
    val target: Any,
    val actionType: Int
) : Runnable {

    /**
     * Each call runs exactly one branch and keeps no state between runs, so one instance can be
     * posted again and repeats the same step.
     */
    override fun run() {
        when (actionType) {

            // The fragment may have been detached, or its activity may be closing, by the time
            // this runs. The added, finishing and destroyed checks skip the work in those cases
            // rather than touching dead views.
            0 -> {
                val fragment = target as MenuSearchFragment
                fragment.takeIf { it.isAdded }?.run {
                    activity?.run {
                        if (!isFinishing && !isDestroyed) {
                            MenuSearchFragment.unhideViews(fragment, false, 0)
                            fragment.viewModel?.setLoading(false)
                        }
                    }
                }
            }

            // `translationYBy` is relative to the current offset, so each run lifts the view a
            // further 100 px over 300 ms. For example, two runs leave it at -200 px.
            1 -> {
                val fragment = target as MenuStoriesFragment
                fragment.slideUpView?.animate()?.translationYBy(-100f)?.setDuration(300)
            }

            // Sets the sticky header's elevation to the `sushi_spacing_pico` dimension.
            // `getDimension` returns pixels as a float.
            2 -> {
                val fragment = target as MenuTabFragment
                fragment.stickyHeaderContainer.setElevation(ResourceUtils.getDimension(R.dimen.sushi_spacing_pico))
            }

            3 -> {
                // The pill row's follow-up (UiActionRunnable 28) shares this case: the row scrolls
                // back to its first pill.
                if (target is HorizontalPillView) {
                    target.recyclerView.scrollToPosition(0)
                    return
                }
                // For any target other than a pill row, the target must be a SearchV14Fragment,
                // whose view model is asked to show its item after a delay.
                val fragment = target as SearchV14Fragment
                fragment.viewModel.triggerShowItemWithDelay()
            }

            // Resets the 3D camera zoom on the smart menu helper.
            4 -> {
                val helper = target as SmartMenu3dViewHelper
                helper.cameraController.resetZoom()
            }

            // Lifts the overlay, FAB, title and logo together by one shared distance, so they keep
            // their relative layout. Nothing moves when the menu button is absent or hidden.
            5 -> {
                val fragment = target as SmartMenuFragment

                val menuButton = fragment.communicator?.getMenuButton()
                if (menuButton != null && !menuButton.isHidden) {
                    val items = fragment.menuRepo?.selectedItems
                    // A null item list counts as "not empty" here, so it falls through to the else
                    // branch along with a non-empty selection.
                    val hasNoSelectedItems = items != null && items.isEmpty()
                    if (hasNoSelectedItems) {
                        val translationDistance = fragment.resources.getDimensionPixelSize(R.dimen.dimen_12)
                        fragment.overlayView?.animate()?.run { translationY(- translationDistance.toFloat()) }
                        fragment.getFab().animate().translationY(- translationDistance.toFloat())
                        if (fragment.viewHelper != null) {
                            val titleTextView = SmartMenuViewHelper.titleTextView
                            titleTextView?.animate()?.run { translationY(- translationDistance.toFloat()) }
                        }
                        fragment.logoView?.animate()?.run { translationY(- translationDistance.toFloat()) }
                    } else {
                        // With a selection, the lift also clears the checkout button's data
                        // container. For example, if that height is 80 px and `dimen_12` resolves
                        // to 36 px, every view moves to -116 px. If the checkout button is not a
                        // MenuButton, only the 36 px is used.
                        val nitroCheckoutViewHeight = (fragment.communicator?.getCheckoutButton() as? MenuButton)?.menuDataContainerHeight ?: 0
                        val translationDistance = nitroCheckoutViewHeight + fragment.resources.getDimensionPixelSize(R.dimen.dimen_12)
                        fragment.overlayView?.animate()?.run { translationY(- translationDistance.toFloat()) }
                        fragment.getFab().animate().translationY(- translationDistance.toFloat())
                        if (fragment.viewHelper != null) {
                            val titleTextView = SmartMenuViewHelper.titleTextView
                            titleTextView?.animate()?.run { translationY(- translationDistance.toFloat()) }
                        }
                        fragment.logoView?.animate()?.run { translationY(- translationDistance.toFloat()) }
                    }
                }
            }

            // Moves keyboard focus to the sheet's input field, if the view holder and field exist.
            6 -> {
                val sheet = target as InputTextBottomSheet
                sheet.inputViewHolder?.inputView?.requestFocus()
            }

            // Turns the gold toggle switch off.
            7 -> {
                val holder = target as GoldToggleHolder
                holder.toggleSwitch.setChecked(false)
            }

            // Starts the story's progress animator if one has been created.
            8 -> {
                val type = target as ZStoryFragmentType1
                type.progressAnimator?.start()
            }

            // The target is any zero-argument function, and its result is discarded.
            9 -> {
                val runnable = target as Function0<*>
                runnable.invoke()
            }

            // The state is reset before data is reloaded, so the reload begins from cleared state.
            10 -> {
                val repo = target as ConfirmLocationRepo
                repo.resetState()
                repo.reloadData()
            }

            // `beginDelayedTransition` has to come before the visibility change so the change is
            // captured as a 400 ms fade-in. The POI title is then refreshed from `poiTitleData`
            // and a layout pass is requested.
            11 -> {
                val fragment = target as LocationMapFragment
                fragment.run {
                    val transition: Transition = Fade(Fade.IN)
                    transition.setDuration(400)
                    TransitionManager.beginDelayedTransition(binding.poiTitleContainer, transition)
                    binding.poiTitleContainer.visibility = View.VISIBLE
                    updatePoiTitle(poiTitleData)
                    binding.poiTitleContainer.requestLayout()
                }
            }

            // Each open container is checked in turn and triggers its own back press. The
            // save-address and add-address cases first set `pendingDismiss`. If several containers
            // are visible, back is pressed several times in this order.
            12 -> {
                val activity = target as LocationSearchActivity
                activity.run {
                    if (binding.changeLocationContainer.visibility == View.VISIBLE) {
                        onBackPressed()
                    }
                    if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                        pendingDismiss = true
                        onBackPressed()
                    }
                    if (binding.addAddressContainer.visibility == View.VISIBLE) {
                        pendingDismiss = true
                        onBackPressed()
                    }
                }
            }

            // Forces the dash indicator view to redraw.
            13 -> {
                val indicatorProvider = target as DashLongIndicatorProvider
                indicatorProvider.indicatorView?.invalidate()
            }

            // Calls `togglePlayback` with both flags false.
            14 -> {
                val type = target as CrystalVideoSnippetType1
                type.togglePlayback(false, false)
            }

            15 -> {
                val carouselView = target as CarouselGalleryView
                CarouselGalleryView.onPostedRun(carouselView)
            }

            16 -> {
                val view = target as ZHorizontalListActionView
                view.interaction?.onHorizontalListActionClicked(view.currentData)
            }

            17 -> {
                val helper = target as V3Type35Helper
                V3Type35Helper.onPostedRun(helper)
            }

            // The label shrinks to half size and moves down by a fifth of its own height over 700
            // ms, after a 450 ms delay. For example, a 50 px label moves 10 px. If the label is
            // null, nothing animates. The start and end hooks run follow-up actions 18 and 26 of
            // related runnable types.
            18 -> {
                val type = target as ZInputTextType4
                type.labelView?.animate()
                    ?.scaleX(0.5f)
                    ?.scaleY(0.5f)
                    ?.translationY(type.labelView?.run { height / 5 }?.toFloat() ?: 0f)
                    ?.setDuration(700)
                    ?.setInterpolator(DecelerateInterpolator())
                    ?.setStartDelay(450)
                    ?.withStartAction(UiTaskRunnable(type, 18))
                    ?.withEndAction(HomeActionRunnable(type, 26))
            }

            // Copies the container's measured height onto the spacer's layout params. This only
            // makes sense after a measure pass, which is why it runs deferred. A spacer with no
            // layout params is left unchanged.
            19 -> {
                val planWidget = target as PlanWidgetType4
                planWidget.planContainer?.let { container ->
                    val measuredHeight = container.measuredHeight
                    planWidget.heightSpacer?.let { spacer ->
                        spacer.layoutParams = spacer.layoutParams?.apply { height = measuredHeight }
                    }
                }
            }

            // Rebinds the title from the rating data's `zTitle1Data`. If that data is absent, a
            // null is passed to the binder.
            20 -> {
                val type = target as RatingSnippetType1
                type.titleView?.let {
                    StaticViewBinder.setTextData(it, type.ratingData?.zTitle1Data, 0, 0, false, 30)
                }
            }

            // `setupAnimator` runs first so that `animator` is populated before `start`.
            21 -> {
                val type = target as ZV2ResCardType13
                type.setupAnimator()
                type.animator?.start()
            }

            // A page counts as visible when the pager data says so, or when the item at the
            // normalised position is a BaseViewPagerData marked visible.
            22 -> {
                val type = target as ZViewPagerV2
                val isAutoScrollEnabled = type.viewPagerData?.enableAutoScroll == true
                val isCurrentPageVisible = type.viewPagerData?.isPageVisible == true || (type.viewPagerData?.items?.let {
                    ListUtils2.getSafe(type.currentNormalisedPosition, it)
                } as? BaseViewPagerData)?.isPageVisible == true
                // handling scroll event
                if (!isAutoScrollEnabled || !isCurrentPageVisible) {
                    type.stopAutoScroll()
                } else {
                    // The stored position is incremented first, so the scroll targets the next
                    // page. For example, position 2 becomes 3 and scrolls there over 450 ms.
                    // Scheduling the next run keeps auto-scroll looping until the branch above
                    // stops it.
                    type.viewPagerData?.run { currentPosition = currentPosition + 1 }
                    AccelerateInterpolator()
                    type.customViewPager2Methods.scrollToPosition(
                        type.viewPagerData?.currentPosition ?: 0, type.viewPagerData?.enableSmoothScroll == true, 450L
                    )
                    type.scheduleAutoScroll(type.viewPagerData?.autoScrollDuration?.toLong())
                }
            }

            // A corner radius of half the height gives fully rounded ends. For example, a 24 px
            // tall indicator gets a 12 px radius. Before layout the height is 0, so the
            // `sushi_corner_radius_large` dimension is used instead.
            23 -> {
                val indicator = target as ViewPager2OverflowIndicator
                val defaultErrorImageCornerRadius = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                ViewUtils2.setRoundedCornerBackground(
                    (indicator.height / 2).toFloat().takeIf { it > 0 }
                        ?: defaultErrorImageCornerRadius,
                    indicator.indicatorColor,
                    indicator
                )
            }

            else -> {
                // Every unmatched code lands here, including negative or unknown values.
                val helper = target as SnippetHelper
                SnippetHelper.onPostedRun(helper)
            }
        }
    }

}
