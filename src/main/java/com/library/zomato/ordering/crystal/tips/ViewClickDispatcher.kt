/*
 * Routes one shared click listener to one of many screens, sheets, view holders and view models,
 * picked by the integer code given at construction. onClick switches on that code, casts the
 * stored target to the type that code expects, and calls that target's own listener, interaction
 * or helper, sometimes recording a tap event before or after. No state is kept between clicks, and
 * both the code and the target are fixed once the listener is built. Each code must be paired with
 * the matching target type, because every branch casts without checking and a mismatch throws
 * ClassCastException on click. Any code outside 0 through 28 is treated as a checkable strip.
 */
package com.library.zomato.ordering.crystal.tips

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.TimelineHeaderView
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.healthy.viewmodel.HealthyMenuViewModel
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBottomSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartSummaryViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationChangeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInfoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.ButtonClickHelper
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.offerwall.view.OfferWallItemView
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.SmartMenuViewHelper
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.library.zomato.ordering.uikit.OrderTrackingHelper
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * Shared click listener; [action] selects which kind of [target] receives the click.
 */
class ViewClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; every branch works only from target, so one instance can be
     * attached to any view of its owner.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The retry goes to the sheet's payment listener only if one is set, but the
                // failure banner is hidden in both cases, so it does not stay on screen while the
                // retry runs.
                val sheet: TipsCartBottomSheet = target as TipsCartBottomSheet
                sheet.paymentListener?.retryPayment()
                sheet.pgFailure.visibility = View.GONE
            }
            1 -> {
                val bannerView: ZDineGradientBannerView = target as ZDineGradientBannerView
                val listener = bannerView.interaction
                // The click is forwarded only when an interaction is attached; if currentData or
                // its button has no click action, null is passed on as it is.
                if (listener != null) {
                    listener.onButtonClicked(bannerView.currentData?.buttonData?.clickAction)
                }
            }
            2 -> {
                val headerView: TimelineHeaderView = target as TimelineHeaderView
                val listener = headerView.interaction
                // Follows the same pattern as the banner: no interaction means the click is
                // dropped, and a missing click action reaches the listener as null.
                if (listener != null) {
                    listener.onHeaderClicked(headerView.currentData?.clickAction)
                }
            }
            3 -> {
                val fragment: DineWelcomeFragment = target as DineWelcomeFragment
                fragment.onProceedClicked()
            }
            4 -> {
                (target as MenuFab.MenuFabListener).onFabClicked(null)
            }
            5 -> {
                val fabConfig: MenuFabV2.MenuFabV2Config = target as MenuFabV2.MenuFabV2Config
                // Haptic feedback is requested only on API 23 and later; older devices open the
                // menu without it.
                if (Build.VERSION.SDK_INT >= 23) {
                    fabConfig.fabButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2)
                }
                val overlay: View = fabConfig.overlayView
                // The overlay becomes clickable and, like the FAB itself, gets the close listener.
                // The next tap on either one then closes the menu instead of running this open
                // path again.
                overlay.isClickable = true
                val closeClickListener = fabConfig.closeClickListener
                overlay.setOnClickListener(closeClickListener)
                fabConfig.fabButton.setOnClickListener(closeClickListener)
                fabConfig.labelView.text = ResourceUtils.getString(R.string.drawer_close)
                // The menu container is set to the anchor's height, or 0 when there is no anchor,
                // so an anchor 480 px tall gives a 480 px container. The step is skipped when the
                // container has no layout params yet.
                val layoutParams: ViewGroup.LayoutParams? = fabConfig.menuContainer.layoutParams
                if (layoutParams != null) {
                    val anchor: View? = fabConfig.anchorView
                    layoutParams.height = anchor?.height ?: 0
                }
                // The overlay toggle with false runs before the menu animation with true, and both
                // run after the listeners and sizes above are in place.
                fabConfig.toggleOverlay(false)
                fabConfig.animateMenu(true, null)
            }
            6 -> {
                val fragment: GoldPlanBottomSheetFragment = target as GoldPlanBottomSheetFragment
                fragment.dismiss()
            }
            7 -> {
                val holder: MenuInfoViewHolder = target as MenuInfoViewHolder
                holder.interaction?.onItemClicked(holder.currentData)
            }
            8 -> {
                val holder: MenuItemViewHolder2 = target as MenuItemViewHolder2
                // If the description is already expanded, the tap counts as a description click;
                // otherwise the tap expands it.
                if (holder.descriptionHelper.isExpanded()) {
                    holder.descriptionHelper.menuItem?.let {
                        holder.listener?.onMenuItemDescClicked(it)
                    }
                } else {
                    // The item is marked expanded before any text is set, so the flag is on the
                    // data and not only on this view.
                    holder.descriptionHelper.menuItem?.isDescriptionExpanded = true
                    val descriptionView = holder.descriptionView
                    // A last customization takes priority over the plain description: when it is
                    // non-empty, only that text is rendered.
                    if (!TextUtils.isEmpty(holder.descriptionHelper.menuItem?.lastCustomization)) {
                        if (descriptionView != null) {
                            val text = holder.getDescriptionText(holder.descriptionHelper.menuItem?.lastCustomization, R.color.sushi_grey_900, null)
                            descriptionView.setText(text?.first)
                        }
                    } else {
                        val desc: String? = holder.descriptionHelper.menuItem?.desc
                        // If the shown text is as long as desc, the full description is already
                        // visible, so the tap is logged and handled as an item click. For example,
                        // with a 120-char desc and 60 chars shown, the else branch renders the
                        // full text instead.
                        if (desc != null && descriptionView != null && descriptionView.text.length == desc.length) {
                            holder.descriptionHelper.menuItem?.let {
                                val event = JumboCartEvents.EventBuilder()
                                event.eventName = "menu_enhanced_tap"
                                event.eventSource = "menu_enhanced_tap_description"
                                event.track()
                                holder.listener?.onMenuItemClicked(it, holder.adapterPosition)
                                // The description is refreshed after the item-click callback, so
                                // the view shows whatever state that callback leaves.
                                holder.refreshDescription()
                            }
                        } else if (descriptionView != null) {
                            val text = holder.getDescriptionText(holder.descriptionHelper.menuItem?.desc, R.color.sushi_grey_900, null)
                            descriptionView.setText(text?.first)
                        }
                    }
                }
                // This runs on every path through this branch, including the already-expanded one,
                // whenever the holder has a menu item.
                holder.descriptionHelper.menuItem?.let { holder.listener?.onMenuItemDescriptionExpanded(it) }
            }
            9 -> {
                val holder: OrderPromoViewHolder = target as OrderPromoViewHolder
                // The tap is recorded before the promo handler runs, using the promo's display tag
                // data, which may be null.
                OrderTrackingHelper.trackEvent(holder.orderPromo?.displayCodeTagData, "tap", null, null, null)
                holder.onPromoTagClicked()
            }
            10 -> {
                val holder: RecommendedItemViewHolder = target as RecommendedItemViewHolder
                val itemData: MenuRecommendedItemDataV2? = holder.recommendedItem
                if (itemData != null) {
                    // A recommended item passes its own position in the recommendation list and
                    // false. The super-hit branch below always passes 0 and true.
                    val positionInRecommendationList: Int = itemData.positionInRecommendationList
                    holder.interaction.onMenuItemImageClicked(itemData, positionInRecommendationList, false)
                }
            }
            11 -> {
                val holder: LocationChangeViewHolder = target as LocationChangeViewHolder
                holder.interaction.onLocationChangeClicked()
            }
            12 -> {
                val holder: SuperHitItemViewHolder = target as SuperHitItemViewHolder
                val itemData: SuperHitMenuItemData? = holder.superHitItem
                if (itemData != null) {
                    // Nothing happens when the holder has no bound super-hit item.
                    holder.interaction.onMenuItemImageClicked(itemData, 0, true)
                }
            }
            13 -> {
                val holder: CartGoldItemViewHolder = target as CartGoldItemViewHolder
                // The tap is tracked before the gold item interaction is called, and both take the
                // same possibly-null gold item data.
                OrderTrackingHelper.trackEvent(holder.goldItemData?.buttonData, "tap", null, null, null)
                holder.interaction?.onGoldItemClicked(holder.goldItemData)
            }
            14 -> {
                val holder: CartBottomSectionViewHolder = target as CartBottomSectionViewHolder
                // The right button's data is tracked first, then the whole bottom section data
                // goes to the interaction.
                OrderTrackingHelper.trackEvent(holder.bottomSectionData?.rightButton, "tap", null, null, null)
                holder.interaction?.onRightButtonClicked(holder.bottomSectionData)
            }
            15 -> {
                val holder: CartOrderItemViewHolder = target as CartOrderItemViewHolder
                // The image click fires only once order item data is bound, and it uses the
                // adapter position read at click time.
                holder.cartOrderItemData?.let {
                    holder.interaction?.onImageClick(it.orderItem, holder.adapterPosition)
                }
            }
            16 -> {
                val holder: CartSummaryViewHolder = target as CartSummaryViewHolder
                holder.interaction?.onActionClicked()
            }
            17 -> {
                val holder: CartOnTimeOrFreeViewHolder = target as CartOnTimeOrFreeViewHolder
                if (!TextUtils.isEmpty(holder.onTimeOrFreeData?.itemName)) {
                    if (!TextUtils.isEmpty(holder.onTimeOrFreeData?.itemName)) {
                        // For example, selected true leaves the box unchecked. Selected false with
                        // no popup checks it. Selected false with a popup object leaves it
                        // unchecked and passes that object to the handler.
                        val selected: Boolean = holder.onTimeOrFreeData?.selected ?: false
                        // Checked only when not yet selected and no confirmation popup is required
                        holder.checkBox.isChecked = !selected && holder.onTimeOrFreeData?.applyPopupObject == null
                        // Missing data falls back to an amount of 0.0 and an empty name, so the
                        // handler always gets a value for both.
                        holder.interaction.onOptionToggled(
                            holder.checkBox.isChecked,
                            holder.onTimeOrFreeData?.amount ?: 0.0,
                            holder.onTimeOrFreeData?.itemName ?: "",
                            holder.onTimeOrFreeData?.applyPopupObject,
                            holder.onTimeOrFreeData?.snippetType!!
                        )
                    }
                }
            }
            18 -> {
                val fragment: BaseCartFragment = target as BaseCartFragment
                // The cart-opened flag is cleared before the back press, and each call is skipped
                // silently when the view model or host activity is null.
                fragment.getViewModel()?.updateCartOpened(false)
                fragment.hostActivity?.onBackPressed()
            }
            19 -> {
                val fragment: CartFragment = target as CartFragment
                // Works like the base cart fragment above, but reads the fragment's own viewModel
                // and activity properties.
                fragment.viewModel?.updateCartOpened(false)
                fragment.activity?.onBackPressed()
            }
            20 -> {
                val buttonClickListener: ButtonClickHelper.ButtonClickListener = target as ButtonClickHelper.ButtonClickListener
                buttonClickListener.onButtonClicked()
            }
            21 -> {
                val viewModel: HealthyMenuViewModel = target as HealthyMenuViewModel
                // The click is passed only to the view model's customization listener; the view
                // model itself is not changed here.
                viewModel.customizationListener.onDoneClicked()
            }
            22 -> {
                val fragment: GenericPreviewDialogFragment = target as GenericPreviewDialogFragment
                fragment.dismiss()
            }
            23 -> {
                // Dismissal is handled by the sheet's own static helper, which gets the sheet
                // instance.
                SpecialInstructionsBottomSheet.handleDismissClick(target as SpecialInstructionsBottomSheet)
            }
            24 -> {
                val itemView: OfferWallItemView = target as OfferWallItemView
                // The item handles the click before its tracking data is sent.
                itemView.handleClick()
                OrderTrackingHelper.trackEvent(itemView.clickTrackingData, "tap", null, null, null)
            }
            25 -> {
                val fragment: DeliveryClosedDialogFragment = target as DeliveryClosedDialogFragment
                val activity = fragment.hostActivity
                // Navigation happens only while the host activity exists and is neither destroyed
                // nor finishing.
                if (activity != null && !activity.isDestroyed && !fragment.hostActivity!!.isFinishing) {
                    // Single-restaurant clients only get the dismissal callback. Other clients are
                    // sent to the home page through the SDK's ordering listener, if one is set.
                    if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
                        fragment.cartSheetListener?.onDeliveryClosedDismissed()
                    } else {
                        Bundle().putString("promo_param", BasePreferencesManager.getString("promo_param", ""))
                        val sdk = OrderSDK.getInstance()
                        val hostActivity = fragment.hostActivity
                        sdk.orderingListener?.openHomePage(hostActivity)
                    }
                }
                // Regardless of the activity checks above, the dialog is always marked as acted on
                // and then dismissed.
                fragment.isActionTaken = true
                fragment.closedDialog?.dismiss()
            }
            26 -> {
                val fragment: POCFragment = target as POCFragment
                fragment.activity?.onBackPressed()
            }
            27 -> {
                val fragment: FilterV14Fragment = target as FilterV14Fragment
                // Clear All is tracked first, even when no default filters are found later.
                fragment.trackAction(FilterV14Tracker.FilterAction.ClearAll)
                // The list stays null unless default filters are available and a data provider
                // exists. The model id comes from the filter container and falls back to the
                // fragment's own modelId.
                var list: List<FilterObject.FilterItem>? = null
                if (fragment.isDefaultFilterAvailable()) {
                    val provider = fragment.filterDataProvider
                    if (provider != null) {
                        val modelID: String? = fragment.filterContainer?.modelID ?: fragment.modelId
                        list = provider.getDefaultFilterItems(modelID)
                    }
                }
                // The listener gets either the default items or null. Then the sheet is dismissed
                // allowing state loss, so it closes even after state has been saved.
                fragment.filterListener?.onFilterDialogClearAllClicked(list)
                fragment.dismissAllowingStateLoss()
            }
            28 -> {
                val fragment: SmartMenuFragment = target as SmartMenuFragment
                // The item at the current position supplies the AR share body; a null item leaves
                // the body null.
                val menuItem = ListUtils2.safeGet(fragment.currentPosition, fragment.menuItems) as MenuItemData?
                val arSharePostBody: String? = menuItem?.sharingMetaData?.arSharePostBody
                // The share action is looked up along the share button's ON-state icon click
                // action, and any missing step gives null.
                val actionData = fragment.menuRepo?.socialButtonMap?.get("share")?.buttonConfig?.buttonStateON?.icon?.clickAction?.actionData
                val apiCallData = actionData as? APICallMultiActionData
                // A new request keeps the share button's url and type, when its action data is
                // APICallMultiActionData, and uses the current item's AR share body as the body.
                val shareActionData = APICallMultiActionData(apiCallData?.url, arSharePostBody, apiCallData?.type)
                fragment.menuListener?.handleActionItem(ActionItemData(actionData = shareActionData))
                // The share event is recorded after the action is sent, with the session id as a
                // string, the restaurant id, and the helper's source and source id.
                val sessionId = SmartMenuViewHelper.sessionId.toString()
                val source: String? = fragment.viewHelper?.source
                val resId: Int? = fragment.menuRepo?.restaurant?.id
                val sourceId: String? = fragment.viewHelper?.sourceId
                MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_SHARE, resId, sessionId, source, sourceId)
            }
            else -> {
                val strip: ZCheckableStripWithMultipleImages = target as ZCheckableStripWithMultipleImages
                // The click is forwarded as a performClick on the strip's inner checkable view, so
                // that view's own listener and check handling run; a null view means nothing
                // happens.
                strip.checkableView?.performClick()
            }
        }
    }
}
