/*
 * Runs one deferred action per instance, such as UI sizing, visibility and press-state updates, or
 * analytics sends, chosen by the integer type and applied to the object passed as target. Callers
 * build an instance with a target and a type code and hand it to a Runnable consumer, often a
 * view's post queue, so the work runs later, usually after layout. Each branch casts target to the
 * class that code expects, so a wrong pairing throws ClassCastException when run() executes. Many
 * fragment branches first return early if the fragment is detached or its activity is finishing or
 * destroyed.
 */
package com.library.zomato.jumbo2

import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.viewmodels.UiActionRunnable
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.notifications.NotificationsRegistry
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.PressStateViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetView
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetV2Type32
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ResCardSnippetV2Type8
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * Runs one of several posted UI actions on [target], picked by [type].
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    /**
     * Runs the single branch for type; codes 0 through 28 are listed explicitly and any other
     * value falls through to the video-player setup at the end.
     */
    override fun run() {
        when (type) {
            // Builds the auth metrics payload from the metrics and Jumbo.config and sends it as
            // "app_auth_metrics"; any Throwable from building or sending is handed to
            // Jumbo.logError, so a failure never reaches the caller's thread.
            0 -> {
                val metrics = target as AuthMetrics
                try {
                    Jumbo.sendEvent(
                        "app_auth_metrics",
                        null,
                        JumboHelper.buildAuthMetricsPayload(metrics, Jumbo.config)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            // Works the same way as code 0 for location metrics, under the event name
            // "app_location_metrics".
            1 -> {
                val metrics = target as LocationMetrics
                try {
                    Jumbo.sendEvent(
                        "app_location_metrics",
                        null,
                        JumboHelper.buildLocationMetricsPayload(metrics, Jumbo.config)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            2 -> {
                val context = target as PostOrderPaymentActivity
                val supportFragmentManager = (context).supportFragmentManager
                // Kotlin's `or` on Booleans is not short-circuit, so both flags are read; either
                // one being true stops the removal.
                if (context.isFinishing or context.isDestroyed) return
                val fragment = supportFragmentManager.findFragmentByTag("NoCvvFragment")
                // Nothing to tear down unless the fragment tagged "NoCvvFragment" is still
                // attached to this activity.
                if (fragment == null) return
                val orderProgressLayout =
                    (context).findViewById<FrameLayout>(R.id.no_cvv_flow_container)
                // The container is hidden before the fragment is removed; a missing container view
                // is skipped by the safe call.
                orderProgressLayout?.visibility = View.GONE

                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                // commitAllowingStateLoss lets the removal go through even if the activity has
                // already saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss()
            }
            3 -> {
                target as BaseCartFragment

                val activity = target.hostActivity
                if (activity == null || activity.isFinishing or activity.isDestroyed) return

                // Reads the latest cart update straight from the LiveData; any null along the
                // chain, or a timed offer with no id, ends the branch.
                val updateCartSnippetData =
                    (target.getViewModel()?.cartUpdateLiveData?.value as UpdateCartData?)?.cartData
                val cartSnippetDataId =
                    updateCartSnippetData?.savingsData?.timedOfferData?.id ?: return
                // The timer is considered only when the repo's timed-offer map holds an entry for
                // this offer id and the view model has timer animation enabled.
                val showTimedOffer =
                    target.getViewModel()?.cartRepo?.timedOfferHelper?.timedOfferMap?.get(cartSnippetDataId) != null
                if (!showTimedOffer || target.getViewModel()?.timerAnimationEnabled != true) return
                var timerSnippetPosition: Int = -1

                // Finds the first TimerSnippetDataType3 in the adapter list; if there is none, the
                // position stays -1 and nothing else happens.
                loop@ for (i in target.getUniversalAdapter().items.indices) {
                    when (target.getUniversalAdapter().items[i]) {
                        is TimerSnippetDataType3 -> {
                            timerSnippetPosition = i
                            break@loop
                        }
                    }
                }


                val context = target
                if (timerSnippetPosition >= 0) {
                    // findViewByPosition returns null when that row is not laid out, which happens
                    // when it is scrolled off-screen, so the branch returns.
                    val timerSnippetView =
                        context.getRecyclerView().layoutManager?.findViewByPosition(timerSnippetPosition)

                    if (timerSnippetView == null) {
                        return
                    }

                    val timerSnippetPositionInWindow = IntArray(2)
                    timerSnippetView.getLocationInWindow(timerSnippetPositionInWindow)

                    val rvLocationInWindow = IntArray(2)
                    context.getRecyclerView().getLocationInWindow(rvLocationInWindow)

                    // The timer is animated only when the snippet is fully visible above the main container.
                    var showTimer = false
                    // Example: list top at y=200, list height 1000, main container height 150,
                    // snippet top at y=900 with height 100. The bottom is 1000 and the limit is
                    // 200+1000-150=1050, so the timer shows. A snippet top at y=150 fails the
                    // first check.
                    if (timerSnippetPositionInWindow[1] >= rvLocationInWindow[1]) {
                        val timerSnippetBottomInWindow =
                            timerSnippetPositionInWindow[1] + timerSnippetView.height
                        val timerSnippetHeight =
                            rvLocationInWindow[1] + context.getRecyclerView().height
                        showTimer =
                            timerSnippetBottomInWindow <= timerSnippetHeight - context.getMainContainer().height
                    }
                    // The payload notification lets the adapter apply only the visibility change
                    // instead of rebinding the whole timer row; nothing is sent when the timer
                    // would be hidden.
                    if (showTimer) {
                        context.getUniversalAdapter()
                            .notifyItemChanged(
                                timerSnippetPosition,
                                TimerSnippetType3Payload.VisibilityChange(showTimer)
                            )
                    }
                }
            }
            4 -> {
                val context = target as BaseMenuCustomizationFragment
                // Returns when the fragment is not added; the bare `context` expression only makes
                // the if an expression.
                if (context.isAdded) context else return
                (context.getActivity() ?: return).let {
                    if (it.isFinishing or it.isDestroyed) return
                }

                val actualHeight = context.getRootView().height
                // The sheet is capped at 90% of screen height. With a 2000px screen, a 2100px root
                // is clamped to 1800 and the list gets the content height computed for 1800; a
                // 1500px root keeps 1500.
                val maxHeight = (0.9 * ViewUtils.getScreenHeight()).toInt()
                if (actualHeight > maxHeight) {
                    // In the capped case the peek height is set before the heights of the list and
                    // the root. In the uncapped case the order is reversed.
                    context.setSheetPeekHeight(maxHeight)
                    ViewUtils.setViewHeight(
                        context.getRecyclerView(),
                        context.getContentHeight(maxHeight)
                    )
                    ViewUtils.setViewHeight(context.getRootView(), maxHeight)
                } else {
                    ViewUtils.setViewHeight(context.getRootView(), actualHeight)
                    context.setSheetPeekHeight(actualHeight)
                }
            }
            5 -> {
                val context = target as CartActionBottomSheet
                if (context.isAdded) context else return
                (context.getActivity() ?: return).let {
                    if (it.isFinishing or it.isDestroyed) return
                }

                val contextView = context.getView()

                if (contextView != null) {
                    val actualHeight = contextView.height
                    // The cap is the class-wide maxHeightFraction times the screen height. When
                    // content is taller, the list alone is shrunk to leave room for the
                    // close-button container, but only while that container is visible.
                    val maxHeight =
                        (CartActionBottomSheet.maxHeightFraction * ViewUtils.getScreenHeight()).toInt()
                    if (actualHeight > maxHeight) {
                        val containerHeight = if (context.closeButtonContainer.visibility == View.VISIBLE) {
                            ViewUtils2.getTotalHeight(context.closeButtonContainer)
                        } else {
                            0
                        }
                        ViewUtils.setViewHeight(
                            context.getRecyclerView(),
                            maxHeight - containerHeight
                        )
                    } else {
                        // Content that fits resets the list to WRAP_CONTENT, so a cap from an
                        // earlier run does not stick.
                        ViewUtils.setViewHeight(context.getRecyclerView(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    }

                    // BottomSheetBehavior.from needs the sheet's parent view to carry that
                    // behavior in its CoordinatorLayout params. It then opens the sheet fully, and
                    // skipCollapsed stops a drag-down from stopping at the collapsed state.
                    val dialog = contextView.parent
                    val behavior = BottomSheetBehavior.from(dialog as View)
                    if (behavior != null) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.skipCollapsed = true
                    }
                }
            }
            6 -> {
                val context = target as ZomatoDialogSnippet
                context.dismiss()
            }
            // The action itself lives in FloatingViewType1's companion; this only casts and
            // forwards, as do codes 24 to 27.
            7 -> FloatingViewType1.runPostedAction(target as FloatingViewType1)
            8 -> {
                val context = target as MenuTabFragment
                // Reads the sticky tab's measured height once it has been measured. The fragment
                // field and the expand/collapse helper, if present, get the same value.
                val measuredHeight: Int = context.stickyTabSnippetType5.measuredHeight
                context.stickyTabHeight = measuredHeight
                context.expandCollapseViewUtil?.viewHeight = measuredHeight
            }
            9 -> {
                val context = target as OfferItemSelectionSheetFragment
                // A sheet view that does not exist yet counts as height 0, so it always takes the
                // smaller-than-max branch.
                val actualHeight = context.view?.height ?: 0
                // The cap is the fragment's own heightRatio times the screen height, so with a
                // ratio of 0.8 on a 2000px screen the cap is 1600.
                val maxHeight = (context.heightRatio * ViewUtils.getScreenHeight()).toInt()
                if (actualHeight > maxHeight) {
                    context.updateSheetHeight(maxHeight)
                    ViewUtils.setViewHeight(context.view, maxHeight)
                } else {
                    val container = context.rootLayout
                    // In the fits-on-screen case a follow-up UiActionRunnable with code 6 is
                    // posted on the root layout before the heights are set, so it runs on a later
                    // frame.
                    container?.post(UiActionRunnable(context, 6))
                    ViewUtils.setViewHeight(context.view, actualHeight)
                    context.updateSheetHeight(actualHeight)
                }
            }
            10 -> {
                val context = target as FilterV14Fragment

                var newHeightInPx = context.sheetView?.height

                // A null height counts as 0 only for this comparison, so a null height is never
                // clamped and remains null below.
                if ((newHeightInPx ?: 0) > context.getDialogHeight()) {
                    newHeightInPx = context.getDialogHeight()
                }

                // With a known height, the bottom sheet peek height and the sheet view height are
                // set to the same value, which is capped at getDialogHeight().
                if (newHeightInPx != null) {
                    if (context.sheetView != null) {
                        val dialog = context.sheetView?.parent
                        val behavior = BottomSheetBehavior.from(dialog as View)
                        behavior.peekHeight = newHeightInPx
                    }
                    ViewUtils.setViewHeight(context.sheetView, newHeightInPx)
                }

                // The insets are applied even when the height step was skipped; each view is
                // handled only if it exists.
                context.recyclerView?.let { CrystalViewUtils.applyInset(it, 0) }

                context.bottomLayout?.let { CrystalViewUtils.applyInset(it, 0) }
            }
            11 -> {
                val localSnippet = target as SelfieValidationView.PageChangeCallback
                val view = localSnippet.outer
                SelfieValidationView.setSecondPagerHeight(
                    view,
                    SelfieValidationView.computeSecondPagerHeight(view)
                )
            }
            12 -> {
                val context = target as GenericCartFragment
                if (context.isAdded) context else return
                (context.getActivity() ?: return).let {
                    if (it.isFinishing or it.isDestroyed) return
                }

                // Any missing binding piece ends the branch, but a missing bottom container only
                // counts as 0 height.
                val binding = context.binding ?: return
                val recyclerView = binding.recyclerView ?: return
                val buttonHeight = (binding.bottomContainer?.height ?: 0)
                // Example: bottom container 120px, bottomPadding 16, extraBottomPadding 8 gives a
                // 144px bottom inset, so the last rows can scroll clear of the buttons.
                // defaultPadding is used for the other three sides.
                recyclerView.setPadding(
                    context.defaultPadding,
                    context.defaultPadding,
                    context.defaultPadding,
                    buttonHeight + context.bottomPadding +
                            context.extraBottomPadding
                )
            }
            13 -> {
                val context = target as CrystalFragmentV2
                if (context.isAdded) context else return
                (context.getActivity() ?: return).let {
                    if (it.isFinishing or it.isDestroyed) return
                }
                // onLayoutReady is called only after the attachment and activity checks pass.
                context.onLayoutReady()
            }
            14 -> {
                val context = target as CrystalTopFragmentV2
                context.refreshTopView()
            }
            15 -> {
                val context = target as DiningSearchV14Fragment
                // Opens auto-suggestion with the search bar's action and tracking data; the third
                // argument is always null here, and the flag comes from the view model.
                context.openAutoSuggestion(
                    context.searchBarData?.actionItemData,
                    context.searchBarData?.trackingDataList,
                    null,
                    context.getViewModel().enableAutoCompleteFlag
                )
            }
            16 -> {
                val context = target as HCLobbyFragment
                if (context.isAdded) context else return
                (context.getActivity() ?: return).let {
                    if (it.isFinishing or it.isDestroyed) return
                }
                // Fades the lobby container in only after the fragment and activity checks pass,
                // and only if the container exists.
                context.lobbyContainer?.let { AnimatorUtil.getFadeAnimator(it, fadeIn = true).start() }
            }
            17 -> {
                with(target as View) {
                    setVisibility(View.VISIBLE)
                }
            }
            18 -> {
                with(target as ConfirmLocationRepo) {
                    // setValue is only legal on the main thread, so this code must be dispatched
                    // there.
                    loadStateLiveData.setValue(LoadState.LOADED)
                }
            }
            19 -> {
                val message = target as RemoteMessage
                // The notification's data map is serialized with the Gson instance looked up for
                // NotificationsRegistry.tag and sent as the payload of a cart event.
                JumboCartEvents.EventBuilder().apply {
                    eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                    payload = BaseGsonParser.getGson(NotificationsRegistry.tag).toJson(message.data)
                }.send()
            }
            20 -> {
                with(target as FeedbackSnippetViewHolder) {
                    try {
                        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, so
                        // measuredWidth is the label's natural width, which is compared with its
                        // current laid-out width.
                        labelView.measure(0, 0)
                        val shouldStack = (labelView.measuredWidth < labelView.width)
                        // A natural width smaller than the current width gives WRAP_CONTENT with
                        // weight 0; otherwise the width comes from dimen_0 with weight 1. The
                        // weight is only set when the parent uses LinearLayout params.
                        val surroundingSpaceWidth =
                            if (shouldStack) ViewGroup.LayoutParams.WRAP_CONTENT else ViewUtils2.getDimenPx(
                                R.dimen.dimen_0,
                                containerView.context
                            )
                        val weight = if (shouldStack) 0f else 1f
                        // The layoutParams property is reassigned after the changes so the view
                        // gets a new layout request; changing the fields alone would not trigger
                        // one.
                        labelView.layoutParams = labelView.layoutParams.also {
                            it.width = surroundingSpaceWidth
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            if (it is LinearLayout.LayoutParams) {
                                it.weight = weight
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception during measuring or updating params is logged and
                        // swallowed, so the label keeps its previous params.
                        CommonsLogger.logException(e)
                    }

                }
            }
            21 -> {
                val container = target as ExpandablePageLayout<*, *>

                // Registers this container as the current page only when the shared companion
                // holds none, so an already-set page is never replaced here.
                if (ExpandablePageLayout.currentPage == null) {
                    ExpandablePageLayout.Companion.updateCurrentPage(
                        container,
                        false
                    )
                }

            }
            // An empty state array means no state such as pressed or focused is active, so the
            // ripple drops back to its resting look.
            22 -> (target as RippleDrawable).setState(IntArray(0))
            23 -> {
                val context = target as PressStateViewHolder
                // Clears the press highlight on the holder's pressable view; code 28 is the
                // opposite action, setting a rest card as pressed.
                context.pressableView.isPressed = false
            }
            24 -> OfferSnippetView.runPostedAction(target as OfferSnippetView)
            25 -> FloatingPillView.runPostedAction(target as FloatingPillView)
            26 -> ImageTextSnippetV2Type32.runPostedAction(target as ImageTextSnippetV2Type32)
            27 -> ZInfoRailType13.runPostedAction(target as ZInfoRailType13)
            28 -> (target as ResCardSnippetV2Type8).setPressed(true)
            else -> {
                // Every unlisted type code ends up here, so this target must be a BaseVideoVM.
                val vm = target as BaseVideoVM

                val url = vm.videoData?.url
                val videoConfig = vm.videoData?.snippetVideoConfig
                // The builder gets the parsed video URL, the snippet video config and the saved
                // playback info, so playback can resume from the stored position.
                val data = ZExoPlayerViewHelper.Builder().apply {
                    this.uri = Uri.parse(url)
                    this.videoConfig = videoConfig
                    this.playbackInfo = vm.playbackInfo
                }.build()
                // build() may return null, and in that case the view model's player helper is left
                // unchanged.
                data?.let { vm.setPlayerHelper(it) }
            }
        }
    }
}
