/*
 * Routes a click to one of many screens and list rows through a single View.OnClickListener. The
 * constructor pairs an arbitrary target object with an integer kind, and onClick switches on kind,
 * casts target to the type that branch expects and runs that branch's action on it. The branches
 * cover menu and cart rows, add-on and customisation sheets, filter sheets, dialogs, a gift card
 * field mask toggle and story screens, and most forward to a listener, view model or dismiss call
 * on the target. Nothing is kept between clicks beyond the two constructor values, so each
 * instance must be built with a kind that matches its target's real type.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.viewmodels.AddOnHelper
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.SheetApiListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import org.json.JSONObject

// Shared click listener; `kind` selects which handler runs on `target`.
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is read only by kind 9, which checks whether it is enabled; every other
     * branch acts on target alone. Each cast uses `as`, so a target whose type differs from what
     * its kind expects throws ClassCastException at click time instead of being skipped.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 each have their own branch; any other value, including a negative one,
        // falls to the else branch and is treated as a story fragment.
        when (kind) {
            0 -> {
                val viewHolder = target as CustomisationSectionViewHolder
                // The section's menu group is passed on, and it is null when the section has no
                // data; nothing happens if no listener is set.
                viewHolder.listener?.onGroupClicked(viewHolder.sectionData?.menuGroup)
            }
            1 -> {
                with(target as ZSwitch) {
                    // Flips the switch's checked state, so each tap toggles it whichever view was
                    // actually clicked.
                    isChecked = !isChecked
                }
            }
            2 -> {
                with(target as MenuItemViewHolder2) {
                    // The AR button callback receives the bound item, or null when the holder has
                    // no data.
                    menuActions?.onARButtonClicked(data?.item)
                }
            }
            3 -> {
                with(target as MenuItemWithImageLeftViewHolder) {
                    // The image callback and the rebind run only when the view model holds an
                    // item. The third argument reports whether that item's image is currently
                    // expanded, and bindImage runs after the callback, so it draws whatever state
                    // the callback left.
                    viewModel.item?.let {
                        interaction?.onMenuItemImageClicked(
                            it, adapterPosition,
                            viewModel.item?.imageExpanded == true
                        )
                        bindImage()
                    }
                }
            }
            4 -> {
                with(target as PromoImageViewHolder) {
                    // The promo callback fires only when promo data is bound; without data the tap
                    // is ignored.
                    promoData?.let {
                        listener?.onPromoClicked(it)
                    }
                }
            }
            5 -> {
                with(target as CartFooterViewHolder) {
                    listener.onTap()
                }
            }
            6 -> {
                with(target as SavingsViewHolder) {
                    // The tap is tracked before the listener runs, and both receive the right
                    // button data and the loader source id even when these are null.
                    UiKitTracker.trackButton(savingsItem?.rightButtonData, "tap", null, null, null)
                    listener?.onRightButtonClicked(
                        savingsItem?.rightButtonData, savingsItem?.loaderSourceId
                    )
                }
            }
            7 -> {
                with(target as InterstitialViewHolder) {
                    // An interstitial tap reuses the menu image callback, passing the item's own
                    // position in the recommendation list and a fixed false for the expanded flag.
                    data?.let { item ->
                        listener?.onMenuItemImageClicked(
                            item,
                            item.positionInRecommendationList,
                            false
                        )
                    }
                }
            }
            8 -> {
                (target as CartActionViewHolder.CartActionCallbacks).onPrimaryAction()
            }
            9 -> {
                (target as AddOnRecommendationFragment).apply {
                    // A disabled checkout button does nothing at all: no tracking, no reset and no
                    // dismiss.
                    if (view.isEnabled) {
                        // tapHandled is set before tracking and dismissal, so it is already true
                        // when dismiss runs.
                        tapHandled = true
                        viewModel?.apply {
                            // The checkout event is built only when the add-on helper reports
                            // itself eligible; the reset and the dismiss below run either way.
                            addOnHelper.takeIf { it.isEligible() }?.let { helper ->
                                val buttonText = buttonTextData.value?.first?.toString() ?: ""
                                val count = helper.selectedCount()
                                val addonsList = helper.items
                                val addons = helper.let {
                                    // The subtotal sent is computed by the repo from the helper's
                                    // item list.
                                    helper.repo.getDiscountedSubtotal(addonsList)
                                }
                                val itemsArray = AddOnHelper.itemArrayString(addonsList, false) ?: ""
                                JumboCartEvents.EventBuilder().apply {
                                    eventName = "O2MenuInterstitialCheckoutTapped"
                                    resId = helper.repo.resId.toString()
                                    this.buttonText = buttonText
                                    this.count = count.toString()
                                    subtotal = addons.toString()
                                    this.itemArray = itemsArray
                                    // track is called inside the builder's apply block, after
                                    // every field has been assigned.
                                    Jumbo.track(build())
                                }
                            }
                        }
                        // The helper is reset before the dismiss callback and dismiss, so the
                        // selection is already cleared by the time they run.
                        viewModel?.addOnHelper?.reset()
                        dismissCallback?.invoke()
                        dismiss()
                    }
                }
            }
            10 -> {
                (target as BaseMenuCustomizationFragment).apply {
                    dismissSheet(false)
                }
            }
            11 -> {
                (target as ChangeCustomizationFragment).apply {

                    // For each cart order item the sheet shows, the difference between the chosen
                    // count held in state and the item's current quantity is pushed to the repo,
                    // then the item change is applied; rows that are not CartOrderItemData are
                    // skipped.
                    adapter.items.forEach { item ->
                        viewModel?.state?.let { state ->

                            with((item as? CartOrderItemData)?.orderItem) {
                                // This leaves only the state block for rows without an order item;
                                // the applyItemChange step below has its own null guard.
                                this ?: return@let

                                // A missing count reads as 0.
                                val quantity = state.counts[this] ?: 0
                                // Example: a chosen count of 3 against a quantity of 1 adds 2, and
                                // a count of 1 against a quantity of 3 removes 2. Equal values
                                // take the remove branch with 0, and an item absent from counts
                                // removes its whole quantity.
                                if (quantity > this.quantity) { // add addon/variants
                                    state.repo.addItem(this, (state.counts[this] ?: 0) - this.quantity)
                                } else { // remove addon/variants
                                    state.repo.removeItem(this, this.quantity - (state.counts[this] ?: 0))
                                }

                            }

                        }

                        (item as? CartOrderItemData)?.orderItem?.let {
                            // This step runs for each order item even when no view model state
                            // exists, in which case the repo is not touched.
                            viewModel?.applyItemChange(it, 6, 0)
                        }

                    }

                    // The sheet closes only after every row has been processed.
                    dismissSheet(false)

                }
            }
            12 -> {
                (target as OfferItemSelectionSheetFragment).apply {
                    dismiss()
                }
            }
            13 -> {
                // The voucher code is read, nothing else is done with it
                (target as PromoVHData).voucher.voucherCode
            }
            14 -> {
                with(target as OfferWallView) {

                    // Content is refreshed before the tap on the bottom container's right button
                    // is tracked.
                    refreshContent()
                    UiKitTracker.trackButton(snippetData?.bottomContainer?.rightButton, "tap", null, null, null)

                }
            }
            15 -> {
                (target as OrderChangedDialogFragment).apply {
                    // dismissHandled is set first, then the flow is relaunched with the restaurant
                    // id, the preferred mode and an OrderChanged marker, and the host activity is
                    // finished right after.
                    dismissHandled = true
                    val bundle = Bundle()
                    bundle.putInt("res_id", resId)
                    bundle.putString("preferred_mode", preferredMode)
                    bundle.putString("Flow", "OrderChanged")
                    OrderSDK.launch(hostActivity, bundle, "Order_Changed_Dialog")
                    hostActivity.finish()
                }
            }
            16 -> {
                (target as InputTextBottomSheet).apply {
                    this.view?.let {
                        // The keyboard is hidden only while the sheet still has a view.
                        KeyboardHelper.hide(context, it)
                    }
                    val bottomButton = data?.bottomButton
                    // The trimmed input text is attached to the tap event as var3, and it is empty
                    // when there is no input.
                    val editText = inputHolder?.snippetData?.text?.trim()?.toString() ?: ""
                    UiKitTracker.trackButton(
                        bottomButton, "tap", hashMapOf("var3" to editText), null, null
                    )

                    // Nothing more happens without a click action, or when the activity is gone,
                    // finishing or destroyed.
                    data?.bottomButton?.clickAction?.let { clickAction ->
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            clickAction.actionData?.let { actionData ->
                                if (actionData is ApiCallActionData) {
                                    // For API actions the overlay is switched before the request
                                    // is sent.
                                    overlay?.setOverlayType(2)
                                    // The action's post body is turned into a map and the trimmed
                                    // input is written under text_input, replacing any existing
                                    // key of that name. Example: a body holding key a, with input
                                    // " hi ", becomes a plus text_input set to hi.
                                    ZUtilKT.jsonToMap(actionData.postBody).let { requestBody ->
                                        requestBody.set(
                                            "text_input",
                                            inputHolder?.snippetData?.text?.trim()?.toString() ?: ""
                                        )
                                        // The map is serialised back to JSON text and sent with
                                        // the action's original url and post params.
                                        JSONObject(requestBody).let { jsonObject ->
                                            val postBody = jsonObject.toString()
                                            // Fails when the communicator has not been set up yet
                                            kotlin.reflect.q.g
                                            // The result is delivered to a SheetApiListener built
                                            // around this sheet.
                                            ClickActionApiOnTapExecutionHelper.execute(
                                                "ExampleApp",
                                                ApiCallActionData(
                                                    url = actionData.url,
                                                    postParams = actionData.postParams,
                                                    postBody = postBody
                                                ),
                                                SheetApiListener(this)
                                            )
                                        }
                                    }
                                } else {
                                    // Any other action type is resolved against the activity
                                    // directly, without the overlay or the input text.
                                    ActionItemResolver.resolve(clickAction, it)
                                }
                            }
                        }
                    }
                }
            }
            17 -> {
                (target as FullScreenVideoPlayer1Activity).apply {
                    dismissPlayer()
                }
            }
            18 -> {
                // The activity is looked up from the target and must still be an awards activity
                // that is neither finishing nor destroyed before it is finished; otherwise the tap
                // does nothing.
                ViewUtils2.findActivity(target as ZomatoAwardsActivity)
                    ?.let { it as? ZomatoAwardsActivity }
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let {
                        ViewUtils2.findActivity(it)?.finish()
                    }
            }
            19 -> {
                (target as GiftCardClaimFragment).apply {
                    // isBusy is true only for the span of the toggle and is set back to false at
                    // the end.
                    isBusy = true
                    // masked holds the current state. When it is true, every field switches to
                    // visible text and masked becomes false; otherwise all fields are hidden and
                    // masked becomes true. Each state sets its own icon glyph in the same red
                    // colour.
                    if (masked) {
                        fields.forEach {
                            it.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        }
                        masked = false
                        ViewUtils2.setIconData(
                            iconView,
                            ZIconData.robotoIconFont(
                                IconData(
                                    colorData = ColorData("red", "500"),
                                    unicode = "e844"
                                )
                            )
                        )
                    } else {
                        fields.forEach {
                            it.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        masked = true

                        ViewUtils2.setIconData(
                            iconView,
                            ZIconData.robotoIconFont(
                                IconData(
                                    colorData = ColorData("red", "500"),
                                    unicode = "e843"
                                )
                            )
                        )
                    }
                    isBusy = false
                }
            }
            20 -> {
                (target as AeroBarView).apply {
                    // Dismissal is left to the presenter; with no presenter the tap is ignored.
                    presenter?.onDismiss()
                }
            }
            21 -> {
                (target as ZCustomAlertDialog).apply {
                    val callbackVal = viewModel?.callback
                    // The confirm callback is called with null.
                    callbackVal?.onConfirm(null)
                }
            }
            22 -> {
                (target as FiltersBottomSheet).apply {
                    // Without an adapter nothing is reported, but the sheet still dismisses.
                    adapter?.let { adapter ->
                        val items = adapter.items
                        // Sort and filter results are computed only when a listener exists.
                        if (listener != null) {
                            val sort = viewModel().extractSortItems(items)
                            val filters = viewModel().extractFilterItems(items)
                            // The applied sorting is the first applied pill of the "sort_by" row
                            val sortIndex = items?.indexOfFirst {
                                it is HorizontalRvData && it.listType == "sort_by"
                            } ?: -1
                            // A missing sort_by row, or null items, gives an index of -1 and so
                            // NONE.
                            val appliedSortingType: FilterSortingType = if (sortIndex == -1) {
                                FilterSortingType.NONE
                            } else {
                                var sortType = FilterSortingType.NONE
                                (ListUtils.getSafely(sortIndex, items) as? HorizontalRvData)
                                    ?.horizontalListItems
                                    ?.let { pills ->
                                        for (pill in pills) {
                                            // Pills are scanned in order and the first applied one
                                            // sets the type. The scan stops at the first pill that
                                            // is not a filter item, so later pills are never
                                            // reached. Example: pills [unapplied A, applied B]
                                            // give B's type, while [non-filter, applied B] give
                                            // NONE.
                                            val filterItem = (pill as? PillRenderer.PillData)?.data
                                                as? FilterObject.FilterItem ?: break
                                            if (filterItem.isApplied) {
                                                sortType = FilterSortingType.fromId(filterItem.filterID)
                                                break
                                            }
                                        }
                                    }
                                sortType
                            }
                            // A null source id is reported as source_not_found, here and again in
                            // onFiltersChanged.
                            val sourceId = viewModel().sourceId ?: "source_not_found"

                            listener?.applySortAndFilters(sort, filters, appliedSortingType, sourceId)
                        }
                        // The filter change is reported with an empty list when nothing is
                        // applied; this step sits outside the listener check above but still needs
                        // a listener to reach anyone.
                        val appliedFilters = viewModel().appliedFilters
                        val filterItems = viewModel().extractFilterItems(items)
                        val resultFilterData = viewModel().toDisplayList(filterItems)

                        listener?.onFiltersChanged(
                            appliedFilters ?: emptyList(),
                            viewModel().sourceName,
                            resultFilterData,
                            viewModel().sourceId ?: "source_not_found"
                        )

                    }

                    // The sheet dismisses in every case, including when the adapter is null.
                    dismiss()

                }
            }
            23 -> {
                (target as HomeListGenericHeaderFragment).apply {
                    activity?.onBackPressed()
                }
            }
            24 -> {
                (target as BaseGenericBottomSheet).apply {
                    // The sheet closes before the dismiss is tracked with its bottom sheet data.
                    closeSheet(true)
                    viewModel()?.getBottomSheetData?.let { bottomSheetData ->
                        com.google.android.play.core.appupdate.d.u?.uiProvider()
                            ?.trackAction(bottomSheetData, "page_dismiss")
                    }
                }
            }
            25 -> {
                (target as GenericFormBottomSheet).apply {
                    // The sheet is reloaded from its parent data; with no parent data nothing
                    // happens.
                    viewModel?.getBottomSheetData?.parentData?.let { parentData ->
                        viewModel?.loadBottomSheetContent(parentData)
                    }
                }
            }
            26 -> {
                (target as CartLocationFragment).apply {
                    // Sets the toggle to the opposite of its current state.
                    toggle.setChecked(!toggle.isChecked)
                }
            }
            27 -> {
                (target as ReferralScratchCardDetailActivity).apply {
                    onBackPressed()
                }
            }
            28 -> {
                (target as ZStoriesActivity).apply {
                    // Tracking needs a current page and a type-4 story child. The position
                    // reported is one less than the pager's current item, so item 3 is sent as 2.
                    // The activity finishes either way.
                    viewPager?.currentItem?.let { currentItem ->
                        val currentPosition = currentItem - 1
                        ((currentFragment as? ZStoriesParentFragment)
                            ?.childFragment as? ZStoryFragmentType4)
                            ?.let { fragment ->
                                com.google.android.play.core.appupdate.d.u?.uiProvider()
                                    ?.track(
                                        BaseTrackingData.getBaseTrackingDataObject(fragment.trackingData?.trackingDataList),
                                        "tap4",
                                        hashMapOf("var4" to currentPosition)
                                    )
                            }
                    }
                    finish()
                }
            }
            else -> {
                (target as ZStoryFragmentType2).apply {
                    // A CTA tap opens the story through the host. Any other tap tears the story
                    // down: flags are set, the animator is cancelled, the tap is tracked with
                    // playback position and player state, the video view model stops observing and
                    // is destroyed, and the parent page is told.
                    if (isCta) {
                        host?.openStory(storyData)
                    } else {
                        isOnDismissCalled = true
                        doNotReCreate = false
                        animator?.cancel()
                        com.google.android.play.core.appupdate.d.u?.uiProvider()?.run {
                            // Playback position falls back to 0 when no paused info exists. The
                            // player state is sent as text, so a null state becomes the string
                            // null.
                            val time = videoVM?.pausedVideoInfo?.getPlaybackInfo()?.position ?: 0L
                            val videoPlayer = videoVM?.getPlayerState()
                            track(storyData, "tap3", hashMapOf(
                                "var3" to time,
                                "var7" to videoPlayer.toString())
                            )
                        }
                        videoVM?.let {
                            // The observer is removed before onDestroy is called.
                            lifecycle.removeObserver(it)
                        }
                        videoVM?.onDestroy()
                        animator?.pause()
                        parentPage?.onPageDismissed()
                    }
                }
            }
        }
    }
}
