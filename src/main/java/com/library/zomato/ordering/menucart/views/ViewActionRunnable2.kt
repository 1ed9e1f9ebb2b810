/*
 * Carries out one deferred UI job chosen by caseId, casting target and argument to the types that
 * branch expects. The branches share no state with each other. They bind the cart view model,
 * style and show the gold FAB, size bottom sheets, build a stepped range filter, dismiss a dialog,
 * fill adapters, and run fade, scale and colour-switch animations. Several branches read widths,
 * heights or measured heights, which are only meaningful once layout has run. If target or
 * argument does not have the type the chosen case expects, run throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.showcase.MultiAnimatorUpdateListener
import com.google.android.exoplayer2.util.i_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneSheetCallback
import com.library.zomato.ordering.postordercart.view.ConfettiAnimationListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeChangeListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.pinelabs.pineperks.screens.components.CardCvvTextView
import com.pinelabs.pineperks.utils.ScreenUtility
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalOfferFadeListener
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAddAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetVH
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ColorSwitchAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4
import com.zomato.ui.lib.utils.ViewAnimator2
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import java.util.ArrayList
import java.util.HashMap

/**
 * Runnable that performs one of several posted UI actions, selected by [caseId],
 * on [target] with [argument].
 */
class ViewActionRunnable2(
    val caseId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Shortcut for case 14, with the search fragment as target and the nullable position as
     * argument.
     */
    constructor(position: Int?, fragment: LocationSearchFragment) : this(14, fragment, position)

    /**
     * Each branch assumes exact runtime types for target and argument. Any caseId outside 0 to 21
     * falls through to the last branch, which expects a RetryV2BottomSheetFragment.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val activity = target as MenuCartActivity
                val componentValue = argument as Int?
                val menuCartSharedModelImpl = MenuCartSharedModelImpl(activity.initModel ?: run {
                    CommonsLogger.log("MenuCartInitModel is null:" + activity.intent?.extras.toString())
                    activity.initModel!!
                })
                // A null component value becomes 0 before it reaches the factory.
                // ViewModelProvider returns any MenuCartViewModelImpl already held for this
                // activity, so the factory only runs the first time.
                activity.viewModel = ViewModelProvider(activity, MenuCartViewModelImpl.Factory(menuCartSharedModelImpl, componentValue ?: 0)).get(MenuCartViewModelImpl::class.java)
            }
            1 -> {
                val fragment = target as MenuFragment
                val it1 = argument as GoldElementData?
                val fabView = fragment.goldFabView
                // Without a FAB view the whole branch does nothing.
                if (fabView != null) {
                    // Gold data counts only when showFab is true. Otherwise fabData and savePrice
                    // are cleared, and the FAB is hidden further down.
                    val goldElementData = if (it1?.showFab == true) it1 else null
                    val localFabData = goldElementData?.stateData?.stateData?.fabData
                    fabView.fabData = localFabData
                    val savePrice = goldElementData?.stateData?.stateData?.savePrice
                    fabView.savePrice = savePrice
                    val fabData = fabView.fabData
                    if (fabData != null) {
                        val textView = fabView.fabTitle
                        if (textView != null) {
                            // Pink is the fallback for text, text colour, border and icon tint
                            // whenever the context or the resolved colour is null.
                            var colorInt = ResourceUtils.getColor(R.color.sushi_pink_400)
                            val data = fabData.titleData
                            if (data != null) {
                                val tagData = data
                                val tagText = tagData.tagText?.text
                                // The saved amount is formatted from the savePrice stored on the
                                // FAB just above, so that assignment must come first.
                                val saveAmountString = CollectionUtils.getSaveAmountString(fabView.savePrice)
                                // "@@" in the tag text is the placeholder for the saved amount
                                textView.text = tagText?.replace("@@", saveAmountString, false)
                                val context = fabView.rootView.context
                                textView.setTextColor(context?.let {
                                    ViewUtils2.getColorFromData(context, tagData.tagText?.color)
                                } ?: colorInt)
                                val context2 = textView.context
                                // The background falls back to white rather than pink.
                                val backgroundColor = context2?.let {
                                    ViewUtils2.getColorFromData(context2, tagData.tagColorData)
                                } ?: ResourceUtils.getColor(R.color.sushi_white)
                                val radius = ResourceUtils.getDimension(R.dimen.menu_fab_corner_radius)
                                val context3 = fabView.rootView.context
                                val textColor = context3?.let {
                                    ViewUtils2.getColorFromData(context3, tagData.tagText?.color)
                                } ?: colorInt
                                val context4 = fabView.rootView.context
                                val borderColor = context4?.let {
                                    ViewUtils2.getColorFromData(context4, tagData.borderColor)
                                } ?: colorInt
                                ViewUtils.setRoundedBackground(textView, backgroundColor, radius, textColor, borderColor)
                                textView.setTextDrawableStart(tagData.tagText?.prefixIcon?.code)
                                textView.setTextDrawableEnd(tagData.tagText?.suffixIcon?.code)
                                // A single tint covers both compound drawables: the prefix icon
                                // colour if set, otherwise the suffix icon colour.
                                val colorData = tagData.tagText?.prefixIcon?.color
                                    ?: tagData.tagText?.suffixIcon?.color
                                textView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between))
                                val context5 = fabView.rootView.context
                                textView.setCompoundDrawableColor(context5?.let {
                                    ViewUtils2.getColorFromData(context5, colorData) } ?: colorInt)
                            }
                        }
                        // The FAB shows whenever fabData exists, even if the title view or
                        // titleData is missing and no styling was applied.
                        fabView.setFabVisibility(true)
                    } else {
                        fabView.setFabVisibility(false)
                    }
                }
            }
            2 -> {
                val fragment = target as OrderForSomeOneFragment
                val bottomSheet = argument as View
                // The sheet takes a fraction of the screen. For example, a ratio of 0.6 on a 2000
                // px screen gives 1200 px, used for both the peek height and the view height.
                val height = (fragment.sheetHeightRatio * ViewUtils.getScreenHeight()).toInt()
                (bottomSheet.parent as? View)?.let { parent ->
                    BottomSheetBehavior.from(parent)
                }?.apply {
                    // The behaviour is only set up when the sheet's parent is a View.
                    // BottomSheetBehavior.from throws if that parent lacks a BottomSheetBehavior
                    // in CoordinatorLayout params.
                    peekHeight = height
                    isHideable = true
                    addBottomSheetCallback(OrderForSomeOneSheetCallback(fragment))
                }
                // The height is applied to the sheet content even when no behaviour could be
                // configured.
                ViewUtils.setViewHeight(bottomSheet, height)
            }
            3 -> {
                val fragment = target as POCFragment
                val animationData = argument as AnimationData
                val animView = fragment.fullPageConfettiView
                // The confetti view is made visible before its animation is loaded from the data
                // URL.
                animView.visibility = View.VISIBLE
                animView.setAnimationFromUrl(animationData.url)
                val animView2 = fragment.fullPageConfettiView
                animView2.i()
                val animView3 = fragment.fullPageConfettiView
                // The listener is built from the fragment, so that it can act on the fragment when
                // notified.
                animView3.a(ConfettiAnimationListener(fragment))
            }
            4 -> {
                val fragment = target as FilterV14Fragment
                val filterContainer = argument as FilterObject.FilterContainer
                val filterItemList = filterContainer.filterItemList
                val filterItemCount = filterItemList?.size ?: 0
                // A stepped range needs at least three items. With two or fewer, the whole range
                // container is hidden.
                if (filterItemCount > 2) {
                    fragment.rangeBar?.also { rangeBar ->
                        rangeBar.clearRange()
                        rangeBar.showPitstops = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBar.setBubbleEnabled(true)
                        rangeBar.setPitstopTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.z_spacing_10))
                        rangeBar.setThumbColor(ResourceUtils.getColor(R.color.sushi_red_400))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        // One tick is created per filter item, and tick positions are 1-based from
                        // 1 to the item count.
                        rangeBar.setTickCount(filterItemCount)
                        val bubbleLabels = HashMap<Int, String>()
                        val pitstopLabels = HashMap<Int, String>()
                        var tempRealStartValue = Integer.MIN_VALUE
                        var tempRealEndValue = Integer.MIN_VALUE
                        // The first applied item sets the start. Each later applied item
                        // overwrites the end, so the end is the last applied position. With
                        // applied items at 2 and 4 of 5, the range is 2 to 4.
                        for (position in 1..filterItemCount) {
                            val filterItem = filterItemList?.getOrNull(position - 1)
                            val text = filterItem?.textData?.text
                            bubbleLabels[position] = text ?: ""
                            if (filterItem?.isApplied == true) {
                                if (tempRealStartValue == Integer.MIN_VALUE) {
                                    tempRealStartValue = position
                                } else {
                                    tempRealEndValue = position
                                }
                            }
                            // Only the first and last ticks get pitstop labels, the container's
                            // top and bottom labels. The ticks between get empty strings.
                            if (position == 1) {
                                pitstopLabels[position] = filterContainer.topLabel ?: ""
                            } else if (position == filterItemCount) {
                                pitstopLabels[position] = filterContainer.bottomLabel ?: ""
                            } else {
                                pitstopLabels[position] = ""
                            }
                        }
                        rangeBar.setBubbleLabels(bubbleLabels)
                        rangeBar.setPitstopLabels(pitstopLabels)
                        rangeBar.setRangeColor(null)
                        // Without a valid applied range, fall back to the full range
                        if (!(tempRealStartValue != Integer.MIN_VALUE && tempRealEndValue != Integer.MIN_VALUE && tempRealStartValue < tempRealEndValue)) {
                            tempRealStartValue = 1
                            tempRealEndValue = filterItemCount
                        }
                        // A positive index already on the fragment, such as one the user picked,
                        // wins over the computed one. Null or non-positive values are replaced.
                        fragment.startIndex = (fragment.startIndex?.takeIf { it > 0 } ?: tempRealStartValue)
                        fragment.endIndex = (fragment.endIndex?.takeIf { it > 0 } ?: tempRealEndValue)
                        rangeBar.setRangeIndices(fragment.startIndex ?: 0, fragment.endIndex ?: 0)
                        // The listener gets the same item list, so range changes can be mapped
                        // back to items.
                        rangeBar.setRangeListener(FilterRangeChangeListener(fragment, filterItemList))
                    }
                    fragment.rangeTitleView?.apply {
                        text = filterContainer.textData?.text ?: ""
                    }
                    fragment.rangeBar?.apply {
                        fragment.rangeValueView?.apply {
                            // The bar's values are 1-based tick positions, while getRangeText
                            // receives them minus one, as 0-based list indices.
                            text = fragment.getRangeText(realStartValue - 1, realEndValue - 1, filterItemList)
                        }
                    }
                    fragment.rangeContainer?.visibility = View.VISIBLE
                } else {
                    fragment.rangeContainer?.visibility = View.GONE
                }
            }
            5 -> {
                val orderId = target as WeakReference<Activity>
                val dialog = argument as AlertDialog
                // The global flag is cleared first, so it resets even when the activity is gone
                // and the method returns early.
                BaseAlertPopupUtils.isDialogShowing = false
                val activity = orderId.get() ?: return
                // Dismissing is skipped for a finishing or destroyed activity and for a dialog
                // that is no longer showing.
                if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            6 -> {
                val cvvInput = target as TextView
                val s = argument as String
                // The work is handed straight to the static helper with the view and string.
                CardCvvTextView.a(cvvInput, s)
            }
            7 -> {
                val screenUtility = target as ScreenUtility
                val context = argument as Context
                // The utility instance and context are passed unchanged to its static helper.
                ScreenUtility.b(screenUtility, context)
            }
            8 -> {
                (target as RecyclerView).apply {
                    val items = argument as List<Nothing>
                    // The list is made visible even when its adapter is not a UniversalAdapter and
                    // no items are set.
                    visibility = View.VISIBLE
                    (adapter as? UniversalAdapter)?.let { adapter ->
                        adapter.setItems(items)
                    }
                }
            }
            9 -> {
                val snippet = target as ChatBubbleSnippet
                val view = argument as View
                // Stretch the view to at least the bubble's inner width
                val width = snippet.bubbleContainer.width - ChatUiHelper.getStartPadding(snippet.bubbleData) -
                        ChatUiHelper.getEndPadding(snippet.bubbleData)
                // The view only ever grows here. A view already as wide or wider keeps its size.
                if (view.width < width) {
                    view.layoutParams.width = width
                    view.requestLayout()
                }
            }
            10 -> {
                val fragment = target as CrystalFragmentV2
                val transitionSet = argument as TransitionSet
                val speedBubbleInfoView = fragment.speedBubbleInfoView
                // The speed bubble is hidden before the delayed transition starts, so the
                // transition animates its removal from the root container.
                speedBubbleInfoView?.visibility = View.GONE
                TransitionManager.beginDelayedTransition(fragment.rootContainer, transitionSet)
            }
            11 -> {
                val crystalOfferSnippetVH = target as CrystalOfferSnippetVH
                val onEnd = argument as Runnable
                ViewAnimator2(null)
                // The listener gets the view holder and the onEnd runnable, so the callback can
                // run after the fade.
                val fadeOutListener = CrystalOfferFadeListener(crystalOfferSnippetVH, onEnd)
                // Fades the holder from fully opaque to transparent over 200 ms, accelerating
                // towards the end.
                AnimatorUtil.getAlphaAnimator(crystalOfferSnippetVH, 200L, 1.0f, 0.0f).apply {
                    addListener(fadeOutListener)
                    setInterpolator(AccelerateInterpolator())
                    start()
                }
            }
            12 -> {
                val fragment = target as LocationCorrectionPromptFragment
                val bottomSheet = argument as View
                val height: Int
                // Nothing is resized when the host activity is invalid.
                if (!Utils.isActivityInvalid(fragment.activity)) {
                    // The peek height is the sum of the measured heights of the header, title,
                    // subtitle, address, info and both buttons, plus four extra spacings. A
                    // missing view adds 0, and the values are only non-zero after measuring.
                    val sumOfComponents = (fragment.headerContainer?.measuredHeight
                        ?: 0) + (fragment.titleView?.measuredHeight
                        ?: 0) + (fragment.subtitleView?.measuredHeight
                        ?: 0) + (fragment.addressContainer?.measuredHeight
                        ?: 0) + (fragment.infoContainer?.measuredHeight
                        ?: 0) + (fragment.primaryButton?.measuredHeight
                        ?: 0) + (fragment.secondaryButton?.measuredHeight ?: 0) + 4 *
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    height = sumOfComponents
                    // The peek height and the sheet's own height get the same value, so the
                    // collapsed sheet shows all its content.
                    BottomSheetBehavior.from(bottomSheet.parent as View).peekHeight = height
                    ViewUtils.setViewHeight(bottomSheet, height)
                }
            }
            13 -> {
                val fragment = target as LocationFragment
                val data = argument as LocationHeaderData
                // The profile image is only set when the fragment wants it shown and the header
                // contains a profile_image view.
                if (fragment.shouldShowProfileImage()) {
                    fragment.getHeaderView()?.apply {
                        val view = findViewById<ImageView>(R.id.profile_image)
                        if (view != null) {
                            fragment.setProfileImage(view, data.profileImageData, LayoutConfigData(0, 0, 0, 0,
                                R.dimen.size_12, R.dimen.size_12, R.dimen.size_12, R.dimen.sushi_spacing_micro))
                        }
                    }
                }
            }
            14 -> {
                val position = argument as Int?
                val fragment = target as LocationSearchFragment
                // A null position does nothing. Otherwise the value goes to the search adapter as
                // is.
                position?.apply {
                    fragment.searchAdapter?.h(this)
                }
            }
            15 -> {
                val action = argument as ActionItemData
                val context = target as RestaurantAdapterInteractionImpl
                // The action goes straight to the interaction handler and is not checked here.
                context.handleAction(action)
            }
            16 -> {
                val dataList = argument as List<Nothing>
                val fragment = target as ObpBaseFragment
                // The loader is hidden before the items are handed to the adapter. If the adapter
                // is null, the items are dropped.
                fragment.loaderView?.visibility = View.GONE
                fragment.adapter?.setItems(dataList)
            }
            17 -> {
                // The target is one batch of pending additions. Each holder in it is animated and
                // then the batch is discarded.
                val additions = target as ArrayList<RecyclerView.ViewHolder>
                val itemAnimator = argument as SqueezeItemAnimator
                for (holder in additions) {
                    val view = holder.itemView
                    val oldViewAnimation = view.animate()
                    // The holder is recorded in addAnimations before its animation starts, so the
                    // animator knows it is still running.
                    itemAnimator.addAnimations.add(holder)
                    // Each view starts at zero scale and alpha and grows back to full size and
                    // opacity over the animator's addDuration.
                    view.scaleY = 0f
                    view.scaleX = 0f
                    view.alpha = 0f
                    // Transient state keeps the view from being recycled while its animation is
                    // running.
                    view.setHasTransientState(true)
                    oldViewAnimation
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(itemAnimator.addDuration)
                        .setListener(SqueezeAddAnimationListener(itemAnimator, holder, view, oldViewAnimation))
                        .start()
                }
                // The batch is emptied and then removed from pendingAdditions, so it is not
                // started again.
                additions.clear()
                itemAnimator.pendingAdditions.remove(additions)
            }
            18 -> {
                val snippetView = target as ZV2ImageTextSnippetType19
                val data = argument as V2ImageTextSnippetDataType19
                // This relies on the tag and the image container already being laid out, since
                // both heights are read here.
                val height = snippetView.bottomTag.height
                // Centre the bottom tag on the lower edge of the image container
                val topMargin = snippetView.imageContainer.height - height / 2
                val bottomTagLayoutParams = snippetView.bottomTag.layoutParams
                // The margin is only changed for layout params that support margins. The
                // background below is applied in either case.
                if (bottomTagLayoutParams is ViewGroup.MarginLayoutParams) {
                    bottomTagLayoutParams.setMargins(
                        bottomTagLayoutParams.marginStart,
                        topMargin,
                        bottomTagLayoutParams.marginEnd,
                        bottomTagLayoutParams.bottomMargin
                    )
                    snippetView.bottomTag.layoutParams = bottomTagLayoutParams
                }
                snippetView.bottomTag.setBackground(
                    data.tagData?.gradientColorData?.apply {
                        val dimension = snippetView.resources.getDimension(R.dimen.sushi_spacing_micro)
                        // With the flag set, a 40 px tag gets a 20 px radius and becomes
                        // pill-shaped. Otherwise the small spacing dimension is used.
                        cornerRadius = if (data.bottomTagRadiusEqualToHeight == true) height / 2.0f else dimension
                    }?.getLinearGradientColorDrawable(
                        snippetView.context,
                        0,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
                )
            }
            19 -> {
                val snippetView = target as ZV2ImageTextSnippetType44
                val data = argument as ContainerAnimationData
                val colorData: ColorSwitchData? = data.containerAnimationData as? ColorSwitchData
                // Animation data of any other kind resets the colour switch and stops here.
                if (colorData == null) {
                    snippetView.resetColorSwitch()
                    return
                }
                val animator = snippetView.colorSwitchAnimator
                // A running switch is cancelled before setupColorSwitch replaces it, so two
                // animators never drive the same snippet.
                if (animator?.isRunning == true) {
                    snippetView.colorSwitchAnimator?.cancel()
                }
                snippetView.setupColorSwitch(colorData)
                // The animator counts down from the current offset to 0 after a 500 ms delay, over
                // 1500 ms with a fast-out, slow-in curve.
                snippetView.colorSwitchAnimator = ValueAnimator.ofInt(snippetView.colorSwitchOffset, 0)
                snippetView.colorSwitchAnimator?.apply {
                    interpolator = FastOutSlowInInterpolator()
                    addUpdateListener(MultiAnimatorUpdateListener(snippetView, 8))
                    addListener(ColorSwitchAnimatorListener(snippetView))
                    setStartDelay(500)
                    duration = 1500
                    start()
                }
            }
            20 -> {
                val view = target as SnackbarSnippetType4
                val color = argument as ColorData
                // The non-null assertion throws if the snippet has no text switcher.
                val switcher = view.textSwitcher!!
                // The fade starts before the colour is resolved, so the switcher still animates
                // when the colour lookup returns null.
                AnimatorUtil.getAlphaAnimator(switcher, 400L, 1.0f).start()
                view.textSwitcher?.currentView?.apply {
                    if (this is ZTruncatedTextView) {
                        // An unresolvable colour exits early and leaves the current text colour as
                        // it is.
                        setTextColor(ViewUtils2.getColorFromData(this.context, color) ?: return)
                    }
                }
            }
            21 -> {
                val fragment = target as RetryFragment
                val content = argument as View
                // The height is a fraction of the screen. A ratio of 0.5 on a 2000 px screen gives
                // 1000 px, which is passed with the fragment and view to a job posted to the
                // content view.
                val height = (ViewUtils2.getScreenHeight() * fragment.heightRatio).toInt()
                content.post(i_2(fragment, height, content, 2))
            }
            else -> {
                // Every remaining caseId lands here, and the steps match case 21 except for the
                // fragment type and the final constructor argument.
                val fragment = target as RetryV2BottomSheetFragment
                val content = argument as View
                val height = (ViewUtils2.getScreenHeight() * fragment.heightRatio).toInt()
                content.post(i_2(fragment, height, content, 3))
            }
        }
    }
}
