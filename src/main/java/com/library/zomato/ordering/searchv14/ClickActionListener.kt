/*
 * Routes one click to one of many behaviours, chosen by the integer `type` fixed when the listener
 * is built. The constructor's `viewBinder` and `item` are untyped, and each branch casts them to
 * the pair of types it expects. Most branches then forward to a listener, view model, fragment or
 * helper held by the cast object, often after checking that a fragment is attached and its
 * activity is alive. Callers must pair each `type` with matching objects, because most casts are
 * hard casts and a mismatch throws ClassCastException at click time.
 */
package com.library.zomato.ordering.searchv14

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemMenuListener
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterViewHolder
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.MessageActionRouter
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.ui.AddressMenuClickListener
import com.zomato.library.locations.address.ui.UserAddressAdapter
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.library.locations.address.v2.views.LocationSearchView
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Handler
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ParagraphItemVM
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ParagraphClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3Type35Snippet
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * One instance serves one click target: `type`, `viewBinder` and `item` are read on every click
 * and never change, so whatever state they point to is read as it stands at the moment of the
 * click, not when the listener was built.
 */
class ClickActionListener(
    val type: Int,
    val viewBinder: Any?,
    val item: Any?
) : View.OnClickListener {
    /**
     * Selects a branch by `type`. Values 0 to 28 have their own branches, and every other value,
     * negatives included, falls to the else branch. Branches that use `as?` do nothing on a wrong
     * type, while plain `as` casts throw.
     */
    override fun onClick(view: View) {
        when (type) {
            // Search bar tap. With no action type the auto-suggest screen opens with a null
            // action. With OpenSearchClickActionData it opens carrying the bar's action. Any other
            // action data goes to the view model instead.
            0 -> {
                val viewBinderRef = viewBinder as SearchV14Fragment
                val searchText = item as String?
                viewBinderRef.apply {
                    val actionItemData = searchBarData?.actionItemData
                    val actionType = actionItemData?.actionType
                    if (actionType == null) {
                        openAutoSuggestion(null, searchBarData?.trackingDataList, searchText, viewModel.enableAutoCompleteFlag)
                    } else {
                        // Example: an action whose actionType is set but whose actionData is a
                        // deeplink is not OpenSearchClickActionData, so no suggestion screen opens
                        // and `performAction` handles it.
                        if (searchBarData?.actionItemData?.actionData is OpenSearchClickActionData) {
                            openAutoSuggestion(searchBarData?.actionItemData, searchBarData?.trackingDataList, searchText, viewModel.enableAutoCompleteFlag)
                        } else {
                            viewModel.performAction(searchBarData?.actionItemData)
                        }
                    }
                }
            }
            // Forwards the prebuilt action straight to the search fragment's view model, with no
            // attachment check.
            1 -> {
                val viewBinderRef = viewBinder as SearchV14Fragment
                val actionItemData = item as ActionItemData
                viewBinderRef.apply {
                    viewModel.performAction(actionItemData)
                }
            }
            2 -> {
                val viewBinderRef = viewBinder as GiftCardOrderSummaryFragment
                val actionButton = item as ButtonData?
                viewBinderRef.apply {
                    val activity = activity
                    // The action is resolved only while the fragment is attached and its activity
                    // is neither finishing nor destroyed. Otherwise the tap is dropped silently.
                    if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        actionButton?.let {
                            // Click tracking runs after resolution, and only when both the button
                            // and its click action are non-null.
                            it.clickAction?.let {
                                ActionItemResolver.resolve(it, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                                UiKitTracker.trackClick(actionButton, "tap", null, null, null)
                            }
                        }
                    }
                }
            }
            3 -> {
                val filterContainer = viewBinder as FilterObject.FilterContainer?
                val holder = item as FilterViewHolder
                // A null container or a holder without a bound position reports nothing.
                if (filterContainer != null) {
                    // Only a holder that is still bound to an adapter position reports the selection
                    val selectedContainer = if (holder.adapterPosition != RecyclerView.NO_POSITION) filterContainer else null
                    if (selectedContainer != null) {
                        holder.listener?.let {
                            holder.adapterPosition
                            it.onFilterSelected(selectedContainer)
                        }
                    }
                }
            }
            4 -> {
                val buttonData = viewBinder as ButtonData
                val viewBinderRef = item as HomeListGenericHeaderFragment
                // The performClick call on the button runs before, and regardless of, the
                // attachment checks below.
                d_2.u_2?.uiProvider?.performClick(buttonData)
                viewBinderRef.apply {
                    (if (isAdded) viewBinderRef else null)?.let {
                        it.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                buttonData.clickAction?.let { clickAction ->
                                    BaseCommonsKitLazyStubFragment.resolveClickAction(viewBinderRef, clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                // A null launcher is passed through unchanged to the permission request along with
                // the media type.
                val launcher = viewBinder as ActivityResultLauncher<*>?
                val mediaType = item as StoragePermissionMediaType
                PermissionHelper.requestPermission(launcher, mediaType)
            }
            6 -> {
                val viewBinderRef = viewBinder as ReferralScratchCardDetailActivity
                (item as ScratchCardCopyContainer?)?.copyIcon?.clickAction?.actionData?.let {
                    val textToCopy = (it as? CopyToClipboardData)?.text
                    val toastMessage = ResourceUtils.getString(R.string.order_copied)
                    // Null or empty text means no clipboard write and no toast.
                    if (viewBinderRef != null && !TextUtils.isEmpty(textToCopy)) {
                        val clipboard = viewBinderRef.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // "CopiedTextLabel" is only the clip's description label. The copied
                        // content is `textToCopy`.
                        val clip = ClipData.newPlainText("CopiedTextLabel", textToCopy)
                        clipboard.setPrimaryClip(clip)
                        // The confirmation toast is shown only when the string resource resolved
                        // to non-empty text.
                        if (!TextUtils.isEmpty(toastMessage)) {
                            Toast.makeText(viewBinderRef, toastMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            7 -> {
                // The holder cast is a safe cast, but the item cast on the next line is a hard
                // cast and runs first. A non-ActionItemData item therefore throws even when the
                // holder is absent.
                val holder = viewBinder as? AutoSuggestGenericViewHolder
                val data = item as ActionItemData
                holder?.let {
                    holder.listener?.onItemClicked(data)
                }
            }
            8 -> {
                val viewBinderRef = viewBinder as ZStoryFragmentType4
                val zStoryType4Data = item as ZStoryType4Data
                // Haptic feedback fires on every click, before any attachment check.
                view.performHapticFeedback(1, 2)
                // The reported click reads the share icon from the fragment's own storyData. The
                // action opened below reads it from the item's data instead.
                d_2.u_2?.uiProvider?.performClick(viewBinderRef.storyData?.rightIconsContainer?.shareIcon)
                (if (viewBinderRef.isAdded) viewBinderRef else null)?.let { fragment ->
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // The share action opens only while the fragment is attached and its
                            // activity is alive.
                            d_2.u_2?.openAction(
                                activity,
                                zStoryType4Data.rightIconsContainer?.shareIcon?.clickAction
                            )
                        }
                    }
                }
            }
            9 -> {
                // Both casts are safe. A non-ChatBaseAction binder does nothing, and a missing
                // fragment still logs the event but handles nothing.
                val viewBinderRef = viewBinder as? ChatBaseAction
                val messageFragment = item as? ChatMainWindowFragment
                viewBinderRef?.let {
                    // The event carries the serialized action as its payload.
                    ChatAnalyticsTracker.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatCoreUtils.serialize(viewBinderRef))
                    // The single action is wrapped in a one-element list and handled with the
                    // NO_PROGRESS origin.
                    messageFragment?.handleActions(listOf(viewBinderRef), ActionOrigin.NO_PROGRESS)
                }
            }
            10 -> {
                val viewBinderRef = viewBinder as HeaderViewHolder
                val actionableIcon = item as ActionableIcon
                // The snippet view is passed in a WeakReference, so the listener does not keep it
                // reachable. ChatUiHelper.handleClick runs even when the listener is null.
                viewBinderRef.listener?.onCardAction(actionableIcon.action, WeakReference(viewBinderRef.snippetView))
                ChatUiHelper.handleClick(view)
            }
            11 -> {
                val messageActionRouter = viewBinder as MessageActionRouter
                val imageBubble = item as ImageBubbleDataInterface
                // When a current image bubble exists, it is flagged for download and downloaded.
                // The clicked bubble is then reported, and it may be a different bubble from the
                // current one.
                messageActionRouter.currentImageBubble?.let {
                    it.shouldDownload = true
                    messageActionRouter.download(it)
                }
                messageActionRouter.interaction?.onImageBubbleClicked(imageBubble)
            }
            12 -> {
                val crystalFragmentV2 = viewBinder as CrystalFragmentV2
                // A null item clears the header by passing null.
                crystalFragmentV2.setHeaderData(item as HeaderData?)
            }
            // Same three-way search bar logic as branch 0, applied to the dining search fragment.
            // A change to one should be mirrored in the other.
            13 -> {
                val viewBinderRef = viewBinder as DiningSearchV14Fragment
                val searchText = item as String?
                viewBinderRef.apply {
                    val actionItemData = searchBarData?.actionItemData
                    val actionType = actionItemData?.actionType
                    if (actionType == null) {
                        openAutoSuggestion(null, searchBarData?.trackingDataList, searchText, viewModel.enableAutoCompleteFlag)
                    } else {
                        if (searchBarData?.actionItemData?.actionData is OpenSearchClickActionData) {
                            openAutoSuggestion(searchBarData?.actionItemData, searchBarData?.trackingDataList, searchText, viewModel.enableAutoCompleteFlag)
                        } else {
                            viewModel.performAction(searchBarData?.actionItemData)
                        }
                    }
                }
            }
            14 -> {
                val viewBinderRef = viewBinder as BottomContainerData
                // Reports the bottom button click, then hands its click action to the fragment's
                // repository with a null second argument. A null repository skips the handling.
                d_2.u_2?.uiProvider?.performClick(viewBinderRef.bottomButtonContainer)
                val fragment = item as ZPayDiningStatusFragment
                fragment.repository?.handleAction(viewBinderRef.bottomButtonContainer?.clickAction, null)
            }
            15 -> {
                val viewBinderRef = viewBinder as HCGamePlayFragment
                val tooltipDataType3 = item as TooltipDataType3
                // Passes the tooltip's first bottom image click action, which may be null, to the
                // game fragment.
                viewBinderRef.handleClickAction(tooltipDataType3.bottomImage1Data?.clickAction)
            }
            16 -> {
                // The holder's bound address drives the menu. With no bound address nothing
                // happens.
                val addressRecyclerView = viewBinder as UserAddressViewHolder
                val actions = item as UserAddressAdapter.UserAddressActions?
                addressRecyclerView.address?.let { address ->
                    val activity = actions as UserAddressesActivity
                    var userAddress: UserAddress? = null
                    val addressId = address.userAddress.id
                    // Linear search by id over the activity's saved addresses, skipping null
                    // entries and stopping at the first match. Example: [A(id 3), null, B(id 7)]
                    // with bound id 7 selects B.
                    for (savedAddress in activity.addresses) {
                        if (savedAddress != null && savedAddress.id == addressId) {
                            userAddress = savedAddress
                            break
                        }
                    }

                    if (userAddress == null) {
                        // This return leaves onClick entirely, so no menu appears when the bound
                        // address is no longer among the saved ones.
                        return
                    }

                    val menu = PopupMenu(activity, view, Gravity.END)
                    // The base menu is inflated first, and the address's own buttons are appended
                    // after it.
                    menu.inflate(R.menu.account_page_address_options)

                    address.actionButtons()?.let { buttons ->
                        val menuRef = menu.menu
                        // Each appended item's id is its button index, so three buttons get ids 0,
                        // 1 and 2. This lets the click listener map a chosen item back to its
                        // button. Each entry is hard cast to ButtonData.
                        buttons.indices.forEach { idx ->
                            menuRef.add(Menu.NONE, idx, Menu.NONE, (buttons[idx] as ButtonData).text)
                        }
                    }
                    // The menu listener receives both the matched saved address and the bound list
                    // item.
                    menu.setOnMenuItemClickListener(AddressMenuClickListener(activity, userAddress, address))
                    menu.show()
                }
            }
            17 -> {
                // A non-LocationSearchView binder does nothing, but the item is hard cast and must
                // be LocationSearchViewData.
                val locationSearchView = viewBinder as? LocationSearchView
                val searchViewData = item as LocationSearchViewData
                locationSearchView?.let {
                    locationSearchView.listener?.onSearchViewData(searchViewData)
                }
            }
            18 -> {
                val fragment = viewBinder as LocationCorrectionPromptFragment
                (item as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?)?.primaryButton.apply {
                    fragment.handlePrimaryButton(this)
                }
            }
            19 -> {
                val fragment = viewBinder as UpdateLocationPromptFragment
                val initModel = item as UpdateLocationPromptFragment.LocationPromptInitModel?
                var isSecondaryButtonClicked = false
                val context = fragment.context
                // With no context, for example when the fragment is detached, tracking and
                // navigation are skipped. The dismissal check below still runs.
                if (context != null) {
                    (initModel?.secondaryButton as? TrackingItem)?.takeIf {
                        it.trackingDataList != null
                    }?.also {
                        isSecondaryButtonClicked = true
                        UpdateLocationPromptFragment.trackSecondaryClick(it, "tap")
                    }

                    // Falls back to a generic event when the button carries no tracking data
                    if (!isSecondaryButtonClicked) {
                        ZConsumerTracker.trackPromptAction(0, CollectionUtils.safeType(initModel?.type))
                    }
                    // Blank URLs count as missing. A URL of "  " becomes null and sends the action
                    // to the fragment's listener instead.
                    val deeplinkUrl = (initModel?.secondaryButton?.clickAction?.actionData as? DeeplinkActionData)?.url?.takeIf {
                        !it.isBlank()
                    }
                    if (deeplinkUrl != null) {
                        Utils.openDeeplink(context, deeplinkUrl, null)
                    } else {
                        // Without a usable deeplink the listener handles the secondary action
                        fragment.listener?.onSecondaryClick(initModel?.secondaryButton?.clickAction)
                    }
                }
                // Dismissal is independent of the context check and happens only when the flag is
                // exactly true. A null model does not dismiss.
                if (initModel?.dismissOnSecondaryActionClick == true) {
                    fragment.dismiss()
                }
            }
            20 -> {
                // Same menu construction as branch 16, but for a location item view, with no
                // saved-address lookup.
                val context = viewBinder as Context
                val addressRecyclerView = item as LocationItemView
                val popupMenu = PopupMenu(context, view, Gravity.END)
                popupMenu.inflate(R.menu.account_page_address_options)
                addressRecyclerView.locationItemData?.actionsList?.let { buttons ->
                    val menu = popupMenu.menu
                    var i = 0
                    val size = buttons.size
                    while (i < size) {
                        // `getOrNull` keeps the lookup inside the list bounds. Item ids are
                        // indices, and a null entry adds an item with null text.
                        menu.add(Menu.NONE, i, Menu.NONE, (CollectionUtils.getOrNull(i, buttons) as ButtonData?)?.text)
                        i++
                    }
                }
                // The cart order item menu listener receives the context, the item view and the
                // constant 1.
                popupMenu.setOnMenuItemClickListener(CartOrderItemMenuListener(context, addressRecyclerView, 1))
                popupMenu.show()
            }
            21 -> {
                val photoActivity: PhotosActivity = viewBinder as PhotosActivity
                val bundle: Bundle = item as Bundle
                with(photoActivity) {
                    // Writes the source into the caller's bundle itself, then copies its extras
                    // into the intent for SelectMediaActivity.
                    val intent = Intent(this, SelectMediaActivity::class.java)
                    bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                    intent.putExtras(bundle)
                    // The result comes back to the activity's onActivityResult under this request
                    // code.
                    this.startActivityForResult(intent, 2331)
                }
            }
            22 -> {
                val deliveryOrderItemData = viewBinder as DeliveryOrderItemData
                val writeReviewHandler = item as WriteReviewV2Handler
                // Only rating actions that point to a tab are forwarded
                (deliveryOrderItemData.clickAction?.actionData as? CrystalDeliveryRatingClickActionData)?.tabId?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    writeReviewHandler.listener?.onReviewOrderItemClicked(deliveryOrderItemData)
                }
            }
            23 -> {
                val paragraphVm = viewBinder as ParagraphItemVM
                val clickActionHandler = item as ParagraphClickHandler?
                paragraphVm.vrData?.clickAction?.let {
                    clickActionHandler?.onClickAction(it)
                }
            }
            24 -> {
                val listener = viewBinder as View.OnClickListener?
                val vsSearchBar = item as VSearchBar
                // Delegates to another click listener, passing the search bar's input view rather
                // than the view that was tapped.
                listener?.onClick(vsSearchBar.searchInput)
            }

            25 -> {
                val keyboardFooterView = viewBinder as KeyboardFooterView
                val keyboardData = item as KeyboardFooterData
                // Always reports the footer's first button, whatever the clicked view.
                keyboardFooterView.listener?.onButtonClicked(keyboardData.button1Data)
            }
            26 -> {
                val viewBinderRef = viewBinder as RadioButtonSnippetType5
                val viewItem = item as ZRadioButton5Data?
                viewBinderRef.listener?.onRadioButtonSnippet5ButtonClicked(viewItem)
            }
            27 -> {
                val carouselGallery = viewBinder as CarouselGalleryAdapter
                val galleryItem = item as ZCarouselGalleryRvDataItem
                // Forwards the gallery item to the adapter's listener. Nothing happens when that
                // listener is null.
                carouselGallery.listener?.onCarouselGalleryItemClicked(galleryItem)
            }
            28 -> {
                val viewBinderRef = viewBinder as ImageTextType29Snippet
                val imageTextType29Listener = item as ImageTextType29Snippet.ImageTextType29Listener?
                d_2.u_2?.uiProvider?.performClick(viewBinderRef.snippetData?.bottomContainer?.endButtonData)
                imageTextType29Listener?.onType29ButtonClicked((viewBinderRef.snippetData?.bottomContainer?.endButtonData?.clickAction))
            }
            else -> {
                // Catches every unlisted type. The binder must be V3Type35Snippet and the item
                // ActionItemData, or the cast throws.
                val viewBinderRef = viewBinder as V3Type35Snippet
                val data = item as ActionItemData
                viewBinderRef.listener?.onV3ImageTextSnippetType35ButtonClicked(data)
            }
        }
    }
}
