/*
 * Routes clicks for many unrelated screens, holders and views through one listener class. The
 * creator passes itself as target along with an integer action code, and onClick casts target to
 * the type that code expects, then calls into it. Each branch reads the target's state (its data,
 * listener, handler or view model) at click time, not when the listener was built, so a target may
 * rebind data after attaching the listener. Pairing a code with the wrong target type throws a
 * ClassCastException on the click.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.os.Build
import android.view.View
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.DineSuborderDishHolder
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabExpander
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.gold.views.OrderGoldView
import com.library.zomato.ordering.menucart.rv.viewholders.CartPaymentViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CheckboxHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationChangeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoBannerViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SnippetActionHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomizationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuInteractionViewModel
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.library.zomato.ordering.smartmenu.SmartMenuViewHelper
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.library.zomato.ordering.smartmenu.views.SmartMenuItemView
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView

// Shared click listener; [action] selects which kind of [target] is handled.
class DineInvoiceClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the result depends only on target and action. Any
     * action outside 0 to 28, including a negative one, falls to the last branch and is cast to
     * ReferralScratchCardFragment.
     */
    override fun onClick(v: View?) {
        when (action) {
            // DineInvoiceDetailsView sets this code on its right button. The action sent comes
            // from the data last bound, so a tap before any setData passes null to onAction.
            0 -> {
                (target as DineInvoiceDetailsView).apply {
                    interaction?.onAction(data?.rightButton?.clickAction)
                }
            }
            1 -> {
                (target as DineSuborderDishHolder).apply {
                    // onDishClicked runs only when interaction is set; with no interaction the tap
                    // does nothing.
                    interaction?.let {
                        data?.button?.clickAction
                        it.onDishClicked()
                    }
                }
            }
            2 -> {
                (target as MenuFabExpander).apply {
                    // This code only collapses the expander; it never expands it.
                    setExpanded(false)
                }
            }
            3 -> {
                (target as MenuFab.MenuFabListener).apply {
                    // The order is haptic feedback, then the highlight is cleared, then the
                    // dismiss listener is told, so the listener runs after the highlight is
                    // already gone.
                    anchorView?.performHapticFeedback(1)
                    hideHighlight(null)
                    dismissListener?.onDismissed()
                }
            }
            4 -> {
                (target as MenuFabV2.MenuFabV2Config).apply {
                    // The two-argument haptic call runs only at SDK 23 or above. Below that no
                    // haptic is given, but the highlight still resets.
                    if (Build.VERSION.SDK_INT >= 23) {
                        anchorView.performHapticFeedback(1, 2)
                    }
                    resetHighlight(null)
                }
            }
            5 -> {
                (target as GiftingFragment).apply {
                    // This defers to the host activity's back handling; while the fragment has no
                    // activity, the tap does nothing.
                    activity?.onBackPressed()
                }
            }
            // The action is read through the nested gold state, and any missing level hands
            // handleAction a null.
            6 -> {
                (target as OrderGoldView).handleAction(
                    target.goldState?.stateData?.cardData?.buttonData?.clickAction
                )
            }
            7 -> {
                (target as CheckboxHolder).apply {
                    // Each tap inverts the current checked state, so two taps restore it.
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            8 -> {
                (target as SnippetActionHolder).listener?.onPerform()
            }
            9 -> {
                (target as MenuItemViewHolder2).apply {
                    // The analytics event is sent on every tap, whether or not the holder has a
                    // menu item.
                    JumboCartEvents.EventBuilder().apply {
                        name = "menu_enhanced_tap"
                        label = "menu_enhanced_tap_empty_area"
                    }.send()

                    // With no menu item, the listener is not called and resetState does not run.
                    itemHolder.menuItem?.let {
                        listener?.onMenuItemClicked(it, adapterPosition)
                        resetState()
                    }
                }
            }
            10 -> {
                (target as PromoBannerViewHolder).apply {
                    // When no promo is bound, both the listener call and handleTap are skipped.
                    promo?.let {
                        listener?.onPromoClicked(it)
                        actionHolder?.handleTap()
                    }
                }
            }
            // onPaymentClicked always receives null from this code.
            11 -> {
                (target as CartPaymentViewHolder).listener?.onPaymentClicked(null)
            }
            12 -> {
                (target as OrderPromoViewHolder).apply {
                    // The tap is tracked before onTapped runs.
                    UiKitTracker.trackEvent(tagData, "tap", null, null, null)
                    onTapped()
                }
            }
            13 -> {
                (target as RecommendedItemViewHolder).apply {
                    recommendedItem?.let {
                        // The position passed is the item's own positionInRecommendationList, not
                        // the holder's adapter position.
                        listener.onMenuItemClicked(it, it.positionInRecommendationList)
                    }
                }
            }
            14 -> {
                (target as LocationChangeViewHolder).listener.onLocationChangeClicked()
            }
            15 -> {
                (target as CartActionViewHolder).listener.onPrimaryAction()
            }
            16 -> {
                (target as FloatingViewType1).apply {
                    // When data is null, the handler still gets called, with a null action.
                    handler?.handleAction(data?.clickAction)
                }
            }
            17 -> {
                (target as MenuCartActivity).apply {
                    // The next button updates even when no MenuInteractionViewModel is found. Only
                    // the click tracking needs it.
                    updateNextButton()
                    val viewModel = getMenuFragment()?.get(MenuInteractionViewModel::class.java)
                    if (viewModel != null) {
                        // Click tracking is skipped when the tracker is null. The id is sent as a
                        // string.
                        viewModel.getMenuTracker()?.trackClick(viewModel.getRepository().resId.toString())
                    }
                }
            }
            18 -> {
                (target as MenuCustomizationViewModel).recommendations.refresh()
            }
            19 -> {
                (target as PromoActivity).apply {
                    // The keyboard is hidden before back handling, so it is closed while the
                    // activity handles back.
                    KeyboardHelper.hideKeyboard(this)
                    onBackPressed()
                }
            }
            20 -> {
                (target as OfferWallView).apply {
                    // onViewTapped runs first. The tracked display code is null if the snippet or
                    // its top container is missing.
                    onViewTapped()
                    UiKitTracker.trackEvent(snippet?.topContainer?.displayCode, "tap", null, null, null)
                }
            }
            21 -> {
                (target as DeliveryClosedDialogFragment).apply {
                    // The flag is set before dismiss is called, so it is already true when the
                    // dialog closes. If dialog is null, only the flag changes.
                    dismissRequested = true
                    dialog?.dismiss()
                }
            }
            22 -> {
                (target as OrderSummaryActivity).onBackPressed()
            }
            23 -> {
                (target as SmartMenuARViewHelper).apply {
                    // Only these two error states are handled; any other errorState makes the tap
                    // do nothing.
                    if (errorState == "error_anchor_out_of_view") {
                        // The node calls and the timestamp update run only when a model node
                        // exists. frameTimestamp becomes null when the scene view has no current
                        // frame.
                        modelNode?.let { node ->
                            node.k0?.detach()
                            node.f0(null)
                            node.Q0 = null
                            frameTimestamp = arSceneView.currentFrame?.b?.a
                        }
                        // This event is sent even when modelNode is null.
                        MenuARAnalytics.trackEvent(
                            MenuARMetrics.EventName.EVENT_WINDOW_ERROR_TAP,
                            menuRepo?.resId,
                            SmartMenuViewHelper.metadata,
                            PlaceAgainType = ResourceUtils.getString(R.string.place_again_ar)
                        )
                    } else if (errorState == "error_low_light") {
                        // The low-light case reuses the existing button's behavior by clicking it
                        // in code.
                        rootView.findViewById<ZTextView>(R.id.threed_button).performClick()
                    }
                }
            }
            24 -> {
                (target as SmartMenuItemView).apply {
                    // The bound item is passed as it is; there is no call while listener is null.
                    listener?.onSelected(item)
                }
            }
            25 -> {
                (target as ZCheckableStripWithTags).apply {
                    // The tap is forwarded to clickTarget, and nothing happens if it is null.
                    clickTarget?.performClick()
                }
            }
            26 -> {
                // Back handling goes through the static handleBack, with the activity passed in.
                FullScreenVideoPlayer2Activity.handleBack(target as FullScreenVideoPlayer2Activity)
            }
            27 -> {
                (target as TvShowDetailActivity).apply {
                    // onClose is not called while the view model is null.
                    detailViewModel?.onClose()
                }
            }
            28 -> {
                (target as FiltersBottomSheet).apply {
                    // The sheet is dismissed directly, with no callback of its own here.
                    dismiss()
                }
            }
            else -> {
                (target as ReferralScratchCardFragment).apply {
                    // Default branch: the tap defers to the host activity's back handling, and
                    // nothing happens while detached.
                    activity?.onBackPressed()
                }
            }
        }
    }

}
