/*
 * Runs one of many small deferred UI steps, chosen by an integer id, against a target passed in
 * untyped. Each id expects one target type and casts to it directly, so id and target must be
 * paired when the runnable is built. A mismatched target throws ClassCastException once run() is
 * called. The steps refresh menu curation, size sheets and lists, restore visibility and start or
 * tune animations. Any id outside 0 to 22 falls into the last branch, which treats the target as a
 * pager item view.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.DishSearchMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.UiTaskRunnable
import com.zomato.android.zcommons.legacyViews.IconFontTextViewWithCountBadgeVH
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardAnimatorListener
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageSnippet
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.updateDotBorder
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ShimmerAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2ItemView
import com.zomato.ui.lib.utils.gradient
import com.zomato.ui.lib.utils.safelyHide
import kotlin.math.max

class UiActionRunnable(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                (target as MenuFragmentViewModelImpl).run {
                    // Curation is refreshed only when the repository already holds a curator
                    // model. The updated flag is set to true in both cases, so observers hear of
                    // the filter change either way.
                    if (repository.curatorModel != null) {
                        refreshCuration("curation_source_filter_update")
                    }
                    curationFilterUpdated.value = true
                }
            }
            1 -> {
                (target as BaseCartFragment).showPaymentFailure(false, null)
            }
            2 -> {
                (target as BaseMenuCustomizationFragment).run {
                    // The views are touched only while the fragment is added and its activity is
                    // neither finishing nor destroyed.
                    val frag = if (isAdded) this else null
                    if (frag != null) {
                        val act = frag.activity
                        if (act != null && !(act.isFinishing or act.isDestroyed)) {
                            // The list sits below the sticky header by that header's measured
                            // height, and its bottom padding is the larger of the base spacing and
                            // that height. For example, a 16 px spacing and a 40 px header give
                            // side padding 16 and bottom padding 40; a 0 px header gives bottom
                            // padding 16.
                            recyclerView.setMargins(top = stickyMenuHeader.measuredHeight)
                            val ph = frag.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            val pb = max(ph, stickyMenuHeader.measuredHeight)
                            recyclerView.setPadding(ph, 0, ph, pb)
                        }
                    }
                }
            }
            3 -> {
                (target as DishSearchMenuCustomizationFragment).run {
                    // The sheet is capped at 90 percent of the screen height, for example 1800 px
                    // on a 2000 px screen. The list takes whatever getContentHeight returns for
                    // that cap, while the root view and the peek height take the full cap.
                    val maxHeight = (ViewUtils.getScreenHeight() * 0.9).toInt()
                    val subtractOffset = getContentHeight(maxHeight)
                    ViewUtils.setViewHeight(recyclerView, subtractOffset)
                    ViewUtils.setViewHeight(rootView, maxHeight)
                    setSheetPeekHeight(maxHeight)
                }
            }
            4 -> {
                (target as ZomatoDialogSnippet).dismiss()
            }
            5 -> {
                (target as MenuStoriesFragment).run {
                    // Each saved visibility falls back to GONE when it is null, while the root
                    // layout is always made visible. The sheet is then dismissed as a
                    // non-automatic dismissal.
                    communicator?.getMenuView()?.visibility = menuViewVisibility ?: View.GONE
                    communicator?.getSnackbarProgress()?.visibility = snackbarProgressVisibility ?: View.GONE
                    communicator?.getStoriesSnackbarContainer()?.visibility = storiesSnackbarContainerVisibility ?: View.GONE
                    communicator?.getRootLayout()?.visibility = View.VISIBLE

                    dismissSheet(autoDismiss = false)
                    menuFragmentListener?.onStoriesVisibilityChanged(false)
                }
            }
            6 -> {
                (target as OfferItemSelectionSheetFragment).run {
                    val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                    // Without a linear layout manager both positions default to 0, and without an
                    // adapter the item count is 0.
                    var lastCompletePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0

                    val lastPosition = (layoutManager?.findLastVisibleItemPosition() ?: 0)
                    val itemCount = adapter?.itemCount ?: 0

                    // The block is skipped only when the list is empty and the last fully visible
                    // position is 0.
                    if (itemCount != 0 || lastCompletePosition != 0) {
                        val itemView = layoutManager?.findViewByPosition(lastPosition)

                        // A null item or footer view leaves its rectangle at all zeros before the
                        // comparison below.
                        if (lastCompletePosition != lastPosition) {
                            val itemRect = Rect()
                            itemView?.getGlobalVisibleRect(itemRect)

                            val footerRect = Rect()
                            footerView?.getGlobalVisibleRect(footerRect)

                            // The last item ends above the footer, so it counts as fully visible
                            if (itemRect.bottom < footerRect.top) {
                                lastCompletePosition = lastPosition
                            }
                        }
                        // When every item fits, for example 5 items with last fully visible
                        // position 4, the bottom padding is removed. Otherwise it becomes twice
                        // the sum of four base spacings plus the header and footer heights. With
                        // 16 px spacing, a 50 px header and a 60 px footer that gives (64 + 50 +
                        // 60) × 2 = 348 px.
                        if (itemCount <= lastCompletePosition + 1) {
                            recyclerView?.setPadding(
                                    recyclerView?.paddingLeft ?: 0,
                                    recyclerView?.paddingTop ?: 0,
                                    recyclerView?.paddingRight ?: 0,
                                    0
                            )
                        } else {
                            recyclerView?.setPadding(
                                    recyclerView?.paddingLeft ?: 0,
                                    recyclerView?.paddingTop ?: 0,
                                    recyclerView?.paddingRight ?: 0,
                                    ((ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4) +
                                            (headerView?.height ?: 0) +
                                            (footerView?.height
                                                    ?: 0))
                                        .times(
                                            2
                                        )
                            )
                        }
                    }
                }
            }
            7 -> {
                (target as IconFontTextViewWithCountBadgeVH).run {
                    badgeView.visibility = View.GONE
                }
            }
            8 -> {
                (target as DetailedScratchCardActivity).run {
                    // The scratch card listener is attached before start(), so it gets every
                    // callback of the scale run with arguments 350L and 1.1F.
                    AnimatorUtil.getScaleAnimator(binding.cardView, 350L, 1.1F).apply {
                        addListener(ScratchCardAnimatorListener(this@run))
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                }
            }
            9 -> {
                (target as ZStoryFragmentType3).run { progressAnimator?.start() }
            }
            10 -> {
                (target as MessageInputSnippet).run {
                    isDebouncing = false
                }
            }
            11 -> {
                (target as ChatMessageSnippet).run { ChatMessageSnippet.runPendingUpdate(this) }
            }
            12 -> {
                (target as CrystalFragmentV2).run {
                    refreshPage()
                }
            }
            13 -> {
                (target as DiningFilterFragment).run {

                    // The height is the content height capped at dialogHeight, with a missing
                    // content view read as 0 in the comparison. For example, 900 px of content
                    // with a 700 px cap gives 700, and 500 px of content gives 500. A null content
                    // view that loses the comparison yields null, and then no resizing happens.
                    val heightToReach = if ((contentView?.height
                                    ?: 0) > dialogHeight) {
                        dialogHeight
                    } else {
                        contentView?.height
                    }

                    if (heightToReach != null) {
                        contentView?.let {
                            // The parent is cast to View so its bottom sheet behavior can use the
                            // same height as its peek height; a null parent makes the cast throw.
                            val parent = it.parent as View
                            BottomSheetBehavior.from(parent).peekHeight = heightToReach
                        }
                        com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(contentView, heightToReach)
                    }
                    // Both containers are hidden whether or not a height was applied.
                    recyclerView?.safelyHide(0)
                    bottomContainer?.safelyHide(0)
                }
            }
            14 -> {
                (target as ConfirmLocationRepo).run {
                    loadState.value = LoadState.FAILED
                }
            }
            15 -> {
                (target as RestaurantActivity).run {
                    val shmimmer = findViewById<ShimmerView>(R.id.res_shimmer_layout)
                    shmimmer?.visibility = View.GONE
                }
            }
            16 -> {
                (target as ExpandablePageLayout<*, *>).run {
                    pageStateHelper.updateState()
                }
            }
            17 -> {
                (target as OverflowPagerIndicatorV2).run {
                    val defaultRadius =
                        resources.getDimension(R.dimen.sushi_corner_radius_large)
                    // Integer division runs before the float conversion, so a 20 px height gives
                    // radius 10. A height of 0 or 1 gives 0, which falls back to the large corner
                    // radius dimension.
                    val radius = (height / 2).toFloat()
                    val finalBorderRadius =
                        if (radius > 0) radius else defaultRadius
                    updateDotBorder(finalBorderRadius, dotColor, this)
                }
            }
            18 -> {
                (target as StateListDrawable).run {
                    // An empty state array resets the drawable to its state with no flags set.
                    setState(intArrayOf())
                }
            }
            19 -> {
                ZImageTextSnippetType3.setTypeConfig(target as ZImageTextSnippetType3)
            }
            20 -> {
                (target as V3ImageTextSnippetType6).run {
                    shimmerView?.run {
                        visibility = View.VISIBLE
                    }
                    shimmerView?.gradient(shimmerColors, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                    // The shimmer slides from 0 to the content width minus the size_25 dimension,
                    // so 400 px of content and a 25 px dimension end at 375 px. A missing content
                    // layout counts as width 0.
                    shimmerAnimator = ObjectAnimator.ofFloat(
                        shimmerView,
                        View.TRANSLATION_X,
                        0f,
                        (contentLayout?.measuredWidth?.toFloat() ?: 0f) - context.resources.getDimensionPixelOffset(R.dimen.size_25)
                    )
                    shimmerAnimator?.apply {
                        duration = 1500L
                        // A repeat count of 2 plays the slide three times at 1500 ms each, and a
                        // null interpolator makes the motion linear.
                        repeatCount = 2
                        interpolator = null
                        addListener(ShimmerAnimatorListener(this@run))
                    }
                    shimmerAnimator?.start()
                }
            }
            21 -> {
                (target as ZLottieAnimationView).playAnimation()
            }
            22 -> {
                (target as VideoAllControlsType1VM).run { setControlsVisible(false) }
            }
            else -> {
                (target as ViewPagerType2ItemView).run {
                    // The card shrinks to 96 percent on both axes over 75 ms, and when that ends a
                    // UiTaskRunnable runs with this view and id 22.
                    cardContainer?.animate()?.scaleX(0.96f)?.scaleY(0.96f)?.setDuration(75)
                        ?.withEndAction(UiTaskRunnable(this, 22))
                        ?.start()
                }
            }
        }
    }
}
