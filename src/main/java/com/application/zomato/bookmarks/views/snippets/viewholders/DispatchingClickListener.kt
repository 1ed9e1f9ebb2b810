/*
 * Routes one View.OnClickListener class to one of thirty click behaviours: codes 0 to 28 each have
 * a branch, and any other value falls to the order-schedule branch. A caller builds the listener
 * with a type code and the two objects that branch needs, usually a view holder or fragment plus
 * the data it was bound to, then sets it on a view. onClick runs only the matching branch, which
 * casts firstArg and secondArg to the concrete types it expects and forwards the click to a
 * listener, view model, tracker or action performer. The listener keeps references to both
 * arguments, so each click reads their state at click time.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.text.TextUtils
import android.view.View
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.MealPlanInfoBottomViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2ViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.TypeGridCategoryCardViewHolder
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoViewHolder
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData
import com.library.zomato.ordering.menucart.rv.MenuCartRvViewHolder
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBottomButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActionHandler
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.commons.common.CommonsResult
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.google.android.play.core.appupdate.SdkHolder

/**
 * Shared click listener; [type] selects which handler receives [firstArg] and [secondArg].
 */
class DispatchingClickListener(
    val type: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {
    /**
     * The view is used only by code 1, which forwards it. Each branch casts its arguments
     * unchecked, so a type code paired with the wrong objects throws ClassCastException when the
     * view is clicked, not when the listener is built.
     */
    override fun onClick(view: View?) {
        // Codes 0 to 28 are matched exactly; every other value, including negatives, goes to the
        // else branch and must carry an OrderScheduleSelectorFragment and a ButtonData.
        when (type) {
            // Bookmark action: nothing happens when the snippet has no actionItemData.
            0 -> {
                (firstArg as BookmarkCollectionActionSnippetData).let { data ->
                    (secondArg as BookmarkCollectionActionViewHolder).let { vh ->
                        data.actionItemData?.let {
                            // Tracking runs before the view holder is notified, so the click is
                            // tracked even when the holder has no listener.
                            BookmarkTrackingHelper.trackAction(it.actionData)
                            // With a null listener the click is tracked and then dropped.
                            vh.listener?.onActionItemClicked(it)
                        }
                    }
                }
            }
            // The only branch that passes the clicked view on.
            1 -> {
                // Argument order is sheet, action data, then view.
                ProActivationCodeBottomSheet.applyActivationCode(
                    firstArg as ProActivationCodeBottomSheet,
                    secondArg as ProApplyActivationCodeActionData,
                    view
                )
            }
            // With no view model on the fragment the click does nothing; the image's clickAction
            // is passed on even when null.
            2 -> {
                (firstArg as SubscriptionFragment).let { fragment ->
                    (secondArg as ImageData).let { imageData ->
                        fragment.viewModel?.resolveAction(imageData.clickAction)
                    }
                }
            }
            // Banner click: tracking and handling both depend on the banner having a click action.
            3 -> {
                (firstArg as BannerData).let { bannerData ->
                    (secondArg as TabsFragment).let { tabsFragment ->
                        bannerData.clickAction?.let {
                            // The banner is tracked with the "tap" event and null extra fields
                            // before the fragment handles the action.
                            UiKitTracker.trackClick(bannerData, "tap", null, null, null)
                            // The non-null action is handed to the tabs fragment.
                            tabsFragment.handleClickAction(it)
                        }
                    }
                }
            }
            // Drawer top container click, in two independent steps.
            4 -> {
                (firstArg as DrawerFragment).let { drawerFragment ->
                    (secondArg as TopContainer).let { topContainer ->
                        drawerFragment.viewModel?.let { viewModel ->
                            viewModel.actionClickEvent.postValue(
                                CommonsResult<ActionItemData?>(
                                    viewModel.headerData.value?.headerData?.topContainer?.clickAction
                                )
                            )
                        }
                        // Runs whether or not the drawer has a view model, and receives the
                        // topContainer argument itself, while the posted event above reads the top
                        // container from the view model's current header data instead.
                        SdkHolder.atomicLibProviders?.uiProvider()?.performAction(topContainer)
                    }
                }
            }
            // Shows the meal plan sheet with the data bound to the clicked view.
            5 -> {
                (firstArg as ZFEOnboardingFragment).showMealPlanInfo(secondArg as MealPlanInfoBottomViewData)
            }
            // Second button of a crystal type 2 snippet.
            6 -> {
                (firstArg as CrystalSnippetType2ViewHolder).let { vh ->
                    (secondArg as CrystalSnippetDataType2).let { crystalSnippet ->
                        vh.listener?.onCrystalSnippetType2SecondButtonClicked(crystalSnippet)
                        // The view holder's listener is told first; the action below is an extra
                        // step that needs a right button.
                        crystalSnippet.rightButton?.let {
                            // When the right button reports disableClickTracking() as true, only
                            // the listener call above happens.
                            if (!it.disableClickTracking()) {
                                // Passes the snippet's rightButton, read again from the snippet,
                                // to the shared action performer.
                                SdkHolder.atomicLibProviders?.uiProvider()?.performAction(crystalSnippet.rightButton)
                            }
                        }
                    }
                }
            }
            // Promo card button click.
            7 -> {
                (firstArg as PromoCardVH).let { vh ->
                    (secondArg as ButtonData).let {
                        // Only the action type reaches the callback, and it is null when the
                        // button has no click action.
                        vh.actionCallback.invoke(it.clickAction?.actionType)
                    }
                }
            }
            // Here firstArg is the listener itself and may be null, in which case the click is
            // ignored.
            8 -> {
                (firstArg as TypeGridCategoryCardViewHolder.TypeGridCategoryCardListener?).let { listener ->
                    (secondArg as TypeGridCategoryCardViewHolder).let { vh ->
                        listener?.onTypeGridCategoryCardClicked(vh.categoryData)
                    }
                }
            }
            // The raw meta is converted by CartUtils.map before the cart fragment shows it.
            9 -> {
                (firstArg as CartFragment).showMeta(CartUtils.map(secondArg as BType115Meta))
            }
            // Bill item row click.
            10 -> {
                (firstArg as BillInfoViewHolder).let { vh ->
                    (secondArg as BillItemData).let { billItemData ->
                        vh.listener?.let { listener ->
                            (listener as OrderSummaryActionHandler).handleBillItem(billItemData.billItemType)
                        }
                    }
                }
            }
            // Dine cart payment failure retry; the data may be null.
            11 -> {
                (firstArg as DineCartPaymentFailureUIData?).let { data ->
                    (secondArg as DineSuborderCartFragment).let { frag ->
                        data?.retryPaymentLambda?.invoke()
                        // The failure view is hidden even when data or its retry lambda is null,
                        // so the click always dismisses it.
                        frag.pgFailure.visibility = View.GONE
                    }
                }
            }
            // The tooltip config may be null and is passed on as is.
            12 -> {
                (firstArg as MenuFab.MenuFabListener).onToolTipClicked(secondArg as ToolTipConfigData?)
            }
            // Gifting page bottom button.
            13 -> {
                (firstArg as GiftingPageFetchResponse).let { data ->
                    (secondArg as GiftingFragment).let { frag ->
                        val action = data.bottomButton?.clickAction
                        // A click action on the bottom button takes priority over the postback.
                        when {
                            // Only when the bottom button or its action is missing does the
                            // fragment handle postbackParams, which may be null.
                            action != null -> frag.handleClickAction(action)
                            else -> frag.handlePostback(data.postbackParams)
                        }
                    }
                }
            }
            // Passes the header's right icon click action, which is null if any link in
            // headerData, rightIcon or clickAction is missing.
            14 -> {
                (firstArg as DelightFlowFragment).let { frag ->
                    (secondArg as OpenDelightFlowActionData).let { actionData ->
                        frag.viewModel?.handleAction(actionData.headerData?.rightIcon?.clickAction)
                    }
                }
            }
            // Leaderboard header right button; a null header makes the click a no-op.
            15 -> {
                (firstArg as LeaderBoardHeaderData?).let { headerData ->
                    (secondArg as LeaderBoardFragment).let { leaderBoardFragment ->
                        if (headerData != null) {
                            // Tracking and resolving both require a right button with a click
                            // action.
                            headerData.rightButton?.clickAction?.let {
                                // Tracked with the "tap" event before the action is resolved.
                                UiKitTracker.trackClick(headerData.rightButton, "tap", null, null, null)
                                // requireActivity() throws if the fragment is not attached to an
                                // activity at click time.
                                ActionItemResolver.resolve(
                                    it,
                                    leaderBoardFragment.requireActivity(),
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }
            // Menu cart right button.
            16 -> {
                (firstArg as MenuCartRvViewHolder).let { vh ->
                    (secondArg as ButtonData).let {
                        // The action may be null and is forwarded unchanged.
                        vh.listener?.onRightButtonClicked(it.clickAction)
                    }
                }
            }
            // Add-ons collapsible header click.
            17 -> {
                (firstArg as AddOnsCollapsibleViewHolder).let { vh ->
                    (secondArg as AddOnsCollapsibleData).let { data ->
                        vh.listener.onAddOnsCollapsibleClicked(vh.adapterPosition, data)
                    }
                }
            }
            // Delivery menu header button.
            18 -> {
                (firstArg as DeliveryMenuHeaderItemData).let { headerData ->
                    (secondArg as DeliveryMenuHeaderViewHolder).let { vh ->
                        SdkHolder.atomicLibProviders?.uiProvider()?.performAction(headerData)
                        // The header data goes to the shared action performer first, then its
                        // click action goes to the holder's listener if one is set.
                        vh.listener?.onMenuHeaderButtonClicked(headerData.clickAction)
                    }
                }
            }
            // Customisation group click.
            19 -> {
                (firstArg as MenuCustomisationViewHolder).let { vh ->
                    (secondArg as MenuCustomisationGroupTemplate1Data).let {
                        // This listener is called without a null check, unlike most other
                        // branches.
                        vh.listener.onCustomisationClicked(it)
                    }
                }
            }
            // Cart credits row click.
            20 -> {
                (firstArg as CartCreditsVH).let { vh ->
                    (secondArg as CartCreditsData).let { data ->
                        data.popupObject?.let {
                            // Only fires when the data carries a popup object.
                            vh.listener.onPopupClicked(it)
                        }
                    }
                }
            }
            // Cart header click.
            21 -> {
                (firstArg as CartHeaderViewHolder).let { vh ->
                    (secondArg as CartHeaderData).let {
                        // The header's click action may be null.
                        vh.listener?.onHeaderClicked(it.clickAction)
                    }
                }
            }
            // On-time-or-free cart row.
            22 -> {
                (firstArg as CartOnTimeOrFreeData).let { data ->
                    (secondArg as CartOnTimeOrFreeViewHolder2).let { vh ->
                        if (!TextUtils.isEmpty(data.itemName)) {
                            // TextUtils.isEmpty is true for null and "", so a row without an item
                            // name ignores clicks.
                            vh.onItemClicked(data)
                        }
                    }
                }
            }
            // Free dish change button in a cart item.
            23 -> {
                (firstArg as CartOrderItemViewHolder).let { vh ->
                    (secondArg as ButtonData).let {
                        // The button's click action is forwarded, possibly null.
                        vh.listener?.onClickChangeFreeDishButton(it.clickAction)
                    }
                }
            }
            // Promo error row; the listener receives the row's state.
            24 -> {
                (firstArg as CartPromoErrorViewHolder).let { vh ->
                    (secondArg as CartPromoErrorData).let {
                        // No call is made when the holder has no listener.
                        vh.listener?.onPromoErrorStateClicked(it.state)
                    }
                }
            }
            // Cart bottom right button.
            25 -> {
                (firstArg as CartBottomButtonViewHolder).let { vh ->
                    (secondArg as ButtonData).let {
                        // The button's click action is forwarded, possibly null.
                        vh.listener?.onBottomRightButtonClicked(it.clickAction)
                    }
                }
            }
            // Out-of-stock recommendation sheet button; buttonData may be null.
            26 -> {
                (firstArg as CartOosRecommendationFragment).let { frag ->
                    (secondArg as ButtonData?).let { buttonData ->
                        frag.shouldHandleDismiss = false
                        // Without a view model neither path runs, but the sheet is still
                        // dismissed.
                        frag.viewModel?.let { viewModel ->
                            if (buttonData?.clickAction != null) {
                                // A button with a click action only emits it; the cart is left
                                // unchanged.
                                viewModel.actionClickEvent.value = buttonData.clickAction
                            } else {
                                // Replace the cart's selection with the recommended items
                                val repo = viewModel.repo
                                // The cart's current selection, keyed like the recommendation
                                // selection so entries can be matched by key.
                                val selectedItems = repo.cartRepo.getSelectedItems()
                                // Example: if the recommendation holds key K with items of
                                // quantity 1 and 2, K's old cart entry is dropped and both items
                                // are added with those quantities; cart keys absent from the
                                // recommendation are kept.
                                for ((key, items) in repo.recommendationCartRepo.getSelectedItems()) {
                                    // Only keys present in both selections lose their old entry.
                                    if (selectedItems.containsKey(key)) {
                                        selectedItems.remove(key)
                                    }
                                    // Every recommended item under the key is added with its own
                                    // quantity.
                                    for (item in items) {
                                        // Adds go through the cart repo one item at a time.
                                        repo.cartRepo.addItem(item, item.quantity)
                                    }
                                }
                                // The cart is refreshed once, after all keys have been processed.
                                repo.cartRepo.refreshCart()
                            }
                        }
                        // Dismisses the sheet on every path, after shouldHandleDismiss was set to
                        // false at the start.
                        frag.dismiss()
                    }
                }
            }
            // Promo view render.
            27 -> {
                (firstArg as PromoViewRenderer).let { pvr ->
                    (secondArg as PromoVHData).let {
                        // Re-renders the promo view with the bound data.
                        pvr.render(it)
                    }
                }
            }
            // Order history tracking click; the tab id and the holder's adapter position are read
            // at click time.
            28 -> {
                (firstArg as OrderHistoryViewHolder).let { vh ->
                    (secondArg as OrderItemCardData).let { data ->
                        vh.adapterBridge.onTrackingItemClicked(data.tabId, vh.adapterPosition)
                    }
                }
            }
            else -> {
                (firstArg as OrderScheduleSelectorFragment).let { frag ->
                    (secondArg as ButtonData).let { data ->
                        frag.onButtonClicked(data)
                    }
                }
            }
        }
    }
}
