/*
 * Routes a click from many different screens through one listener, where the integer caseId picks
 * one of thirteen branches (0 to 11, plus a fallback for every other value). Each branch casts the
 * three untyped constructor arguments to the types it expects and then passes the tap to the
 * owning view holder, fragment, snippet or listener. Most branches also fire a button tracking
 * call. The listener keeps no state of its own. Only case 2 (the freebie manager) and the fallback
 * branch (currentState) change the objects they were given. Callers must pass primary, secondary
 * and tertiary in the order the chosen branch casts them.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.app.Dialog
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTrackerHolder
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewRenderer
import com.library.zomato.ordering.uikit.UiKitTracker
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressHelper
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantSubtitleViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData

// Click listener shared by several views: `caseId` selects the behaviour, and
// `primary`, `secondary` and `tertiary` carry the values that behaviour needs.
class MultiActionClickListener(
    val primary: kotlin.Any?,
    val caseId: kotlin.Int,
    val secondary: kotlin.Any?,
    val tertiary: kotlin.Any?,
) : android.view.View.OnClickListener {

    /**
     * Casts run only when the view is tapped, so a wrong argument type is not caught when the
     * listener is built. It throws a ClassCastException at click time, and a cast to a non-null
     * type also throws on null.
     */
    override fun onClick(v: android.view.View) {
        when (caseId) {
            0 -> {
                // This cast runs before the null check on primary, so a null or differently typed
                // tertiary throws even when primary is null and nothing would be forwarded.
                val orderItem = tertiary as OrderItem
                (primary as MenuItemData?)?.let {
                    (secondary as ItemsCardViewHolder).clickListener.onIndividualItemCardTapped(
                        it,
                        orderItem
                    )
                }
            }
            1 -> {
                // The bottom container's right button is tracked with the "tap" event before the
                // view holder's listener receives the action.
                val bottomContainer = primary as OnTimeOrFree.BottomContainer
                val viewHolder = secondary as CartOnTimeOrFreeViewHolder2
                val actionItemData = tertiary as ActionItemData
                UiKitTracker.trackingProvider.trackEvent(bottomContainer.rightButton, "tap")
                viewHolder.listener.onBottomRightButtonClicked(actionItemData)
            }
            2 -> {
                // Runs four steps in a fixed order: it settles the freebie selection, sends cart
                // dialog tracking, calls onDone and may then dismiss the sheet.
                val fragment = primary as OfferItemSelectionSheetFragment
                val buttonData = secondary as ButtonData?
                val trackingSource = tertiary as String?
                val model = fragment.viewModel?.sheetModel
                // The flags are tested in order A, B, C, and only the first one that is true runs.
                // If none is true the cart is left as it is, but the tracking, onDone and dismiss
                // steps below still run.
                when {
                    fragment.viewModel?.freebieLiveDataA?.value == true -> {
                        // Branch A swaps freebies: it adds the freebie the user availed, removes
                        // the one recorded as selected, then records the new one. A missing
                        // freebie yields an empty name.
                        fragment.viewModel?.let { viewModel ->
                            val newName = viewModel.repo.freebieAvailedByUser?.let { freebie ->
                                val freebieName: String = freebie.name
                                viewModel.freebieManager.addFreebie(
                                    freebie,
                                    viewModel.cartId,
                                    viewModel.pageKey
                                )
                                freebieName
                            } ?: ""

                            // This reads selectedFreebie before the assignment below, so the
                            // removal targets the previous selection and not the one just added.
                            val oldName = viewModel.freebieManager.selectedFreebie?.let {
                                val freebieName: String = it.name
                                viewModel.freebieManager.removeFreebie(it, viewModel.cartId, viewModel.pageKey)
                                freebieName
                            } ?: ""

                            viewModel.freebieManager.selectedFreebie = viewModel.repo.freebieAvailedByUser
                            // The change message appears only when both names are non-empty. For
                            // example, swapping from old "X" to new "Y" calls
                            // showFreebieFreeItemChangeIfAny with count 1. With no earlier
                            // selection, oldName is "" and only the add happens.
                            if (oldName.isNotEmpty() && newName.isNotEmpty()) {
                                viewModel.repo.showFreebieFreeItemChangeIfAny(
                                    viewModel.repo.lastAddedOrRemovedItem, 1, oldName, newName
                                )
                            }
                        }
                    }
                    // This takes the current selection out of the cart and leaves no freebie
                    // recorded as selected.
                    fragment.viewModel?.freebieLiveDataB?.value == true -> {
                        // Inside this block, model is the view model, and it shadows the
                        // sheetModel value read above.
                        fragment.viewModel?.let { model ->
                            model.freebieManager.selectedFreebie?.let { model.freebieManager.removeFreebie(it, model.cartId, model.pageKey) }
                            // The selection is cleared after the removal, because removeFreebie
                            // needs the object that was selected.
                            model.freebieManager.selectedFreebie = null
                        }
                    }
                    // This adds the picked freebie to the cart and records it as selected.
                    fragment.viewModel?.freebieLiveDataC?.value == true -> {
                        fragment.viewModel?.let { model ->
                            model.repo.freebieAvailedByUser?.let { model.freebieManager.addFreebie(it, model.cartId, model.pageKey) }
                            // This is assigned even when freebieAvailedByUser is null, which
                            // leaves no selection recorded.
                            model.freebieManager.selectedFreebie = model.repo.freebieAvailedByUser
                        }
                    }
                }
                // A cart dialog event is sent only when the sheet tracker's shouldTrack is set.
                // The button text is null when no buttonData was passed, and trackingSource comes
                // from tertiary.
                fragment.viewModel?.let { viewModel ->
                    val buttonText = buttonData?.text
                    val pageKey = viewModel.pageKey
                    val sheetTracker = viewModel.sheetTracker
                    if (sheetTracker.shouldTrack) {
                        AnalyticsTrackerHolder.tracker.trackCartDialog(
                            CartDialogTrackingData(
                                sheetTracker.resId,
                                sheetTracker.dialogType,
                                sheetTracker.dialogTitle,
                                sheetTracker.dialogSubtitle,
                                sheetTracker.dialogMessage,
                                sheetTracker.source,
                                buttonText,
                                pageKey,
                                trackingSource
                            )
                        )
                    }
                }
                fragment.listener?.also { listener ->
                    model?.bottomButton?.text
                    // onDone is called whenever a listener is set, whichever freebie branch ran or
                    // if none did.
                    listener.onDone()
                }
                // The sheet closes only when buttonData is present and isActionDisabled is exactly
                // 0. A null buttonData or any other value keeps the sheet open.
                if (buttonData != null && buttonData.isActionDisabled == 0) fragment.dismiss()
            }
            // The right button is tracked first. A verify-primary-number action then takes
            // priority and returns early, so the delete check below is skipped.
            3 -> {
                val contactSectionItem = primary as ContactSectionItem
                val actionItemData = secondary as ActionItemData
                val renderer = tertiary as ContactSectionViewRenderer
                d_2.u_2?.uiProvider()?.trackButton(contactSectionItem.rightButton)
                val verifyPrimaryNumberActionData = actionItemData.actionData as? VerifyPrimaryNumberActionData
                if (verifyPrimaryNumberActionData != null) {
                    val listener = renderer.listener
                    // When the renderer has no listener, control falls through to the actionType
                    // check instead of returning.
                    if (listener != null) {
                        listener.onVerifyPrimaryNumber(verifyPrimaryNumberActionData)
                        return
                    }
                }
                // Only the exact string "delete_secondary_contact" leads to deletion. Any other
                // action type does nothing after tracking.
                if (actionItemData.actionType == "delete_secondary_contact") {
                    renderer.listener?.onDeleteContact(contactSectionItem)
                }
            }
            // The animator may be null. The helper reset, the tracking call and the cancel lambda
            // still run in that case.
            4 -> {
                val animator = primary as ObjectAnimator?
                val helper = secondary as DineActionProgressHelper
                val progressData = tertiary as DineActionProgressData
                // ObjectAnimator.cancel() notifies its listeners through onAnimationCancel and
                // onAnimationEnd. Clearing the listeners first keeps those callbacks from running
                // when the user cancels.
                animator?.listeners?.clear()
                animator?.cancel()
                helper.resetState()
                AtomicLibInit.providers?.uiProvider()?.trackButton(progressData.cancelButton)
                // The cancel lambda runs last, after the helper state is reset and the cancel
                // button is tracked.
                progressData.animCancelLambda.invoke()
            }
            5 -> {
                val dialog = primary as Dialog
                val chatMainWindowFragment = secondary as ChatMainWindowFragment
                val clickResolution = tertiary as BaseBubbleData

                // The dialog is dismissed only while it is showing. The chat bubble is handled
                // either way.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                chatMainWindowFragment.handleChatBubble(clickResolution)
            }
            6 -> {
                val buttonData = primary as ButtonData
                val crystalFragment = secondary as CrystalFragmentV2
                val clickAction = tertiary as ActionItemData
                // Button tracking is skipped when the button disables click tracking. The
                // fragment's interaction provider still tracks the click action.
                if (!buttonData.disableClickTracking()) d_2.u_2?.uiProvider()?.trackButton(buttonData)
                crystalFragment.interactionProvider?.track(clickAction)
            }
            7 -> {
                val searchBarData = primary as SearchBarData
                val fragment = secondary as DiningSearchV14Fragment
                // filterActionData may be null. Then onFilterPillClicked receives a null modal key
                // and a null button state.
                val filterActionData = tertiary as FilterActionData?
                d_2.u_2?.uiProvider()?.trackButton(searchBarData.trailingIconData)
                val model = fragment.searchModel()
                val modalKey = filterActionData?.filterButtonState?.modalKey
                model.onFilterPillClicked(modalKey, filterActionData?.filterButtonState)
            }
            8 -> {
                // The whole action is handled by LocationFragment.handleIconAction, which gets the
                // fragment, the icon and the action in that order.
                LocationFragment.handleIconAction(
                    primary as LocationFragment,
                    secondary as IconData,
                    tertiary as ActionItemData
                )
            }
            9 -> {
                val viewHolder = primary as RestaurantSubtitleViewHolder
                val actionItemData = secondary as ActionItemData
                val buttonData = tertiary as ButtonData
                // The listener gets the action with false as its second argument, and the button
                // is tracked after it.
                viewHolder.listener?.onActionItemClicked(actionItemData, false)
                AtomicLibInit.providers?.uiProvider()?.trackButton(buttonData)
            }
            10 -> {
                val snippet = primary as CrystalSnippetType1
                val snippetData = secondary as CrystalSnippetDataType1?
                val buttonData = tertiary as ButtonData
                // snippetData may be null and is passed on as is. Tracking follows unless the
                // button disables it.
                snippet.interaction?.onBottomButtonClicked(snippetData)
                if (!buttonData.disableClickTracking()) d_2.u_2?.uiProvider()?.trackButton(buttonData)
            }
            11 -> {
                val snippetView = primary as CrystalSnippetType6View
                val clickAction = secondary as ActionItemData
                val snippetData = tertiary as CrystalSnippetDataType6
                snippetView.interaction?.onSnippetAction(clickAction, snippetData)
                // Tracking uses the snippet data's top right button, not the button that was
                // clicked, and it runs after the interaction callback.
                if (!snippetData.topRightButton.disableClickTracking()) d_2.u_2?.uiProvider()?.trackButton(snippetData.topRightButton)
            }
            else -> {
                // Every caseId other than 0 to 11, negative values included, lands here. So an
                // unexpected id with other argument types throws on these casts.
                val rightContainerData = primary as RightContainerData
                val multilineTextSnippetType4 = secondary as MultilineTextSnippetType4
                val layout = tertiary as LinearLayout
                // Toggles the right container between its masked and unmasked state.
                if (rightContainerData.currentState.equals(multilineTextSnippetType4.stateA, false)) {
                    // The button of the state being left is tracked before the new state is shown.
                    d_2.u_2?.uiProvider()?.trackButton(rightContainerData.maskedState?.buttonData)
                    // The title must be the layout's first child. If that child is not a
                    // ZTextView, the title stays unchanged while the button still switches.
                    val textDataTitle = layout.getChildAt(0) as? ZTextView
                    if (textDataTitle != null) {
                        ViewUtils2.setTextData(textDataTitle, ZTextData.create(22, rightContainerData.unMaskedState?.titleData))
                    }
                    (v as? ZButton)?.setButtonData(rightContainerData.unMaskedState?.buttonData, R.dimen.dimen_0)
                    // The state is flipped last, so the next tap takes the other branch. For
                    // example, stateA goes to stateB (unmasked), and the next tap returns it to
                    // stateA (masked).
                    rightContainerData.currentState = multilineTextSnippetType4.stateB
                } else {
                    d_2.u_2?.uiProvider()?.trackButton(rightContainerData.unMaskedState?.buttonData)
                    val textDataTitle = layout.getChildAt(0) as? ZTextView
                    if (textDataTitle != null) {
                        ViewUtils2.setTextData(textDataTitle, ZTextData.create(22, rightContainerData.maskedState?.titleData))
                    }
                    (v as? ZButton)?.setButtonData(rightContainerData.maskedState?.buttonData, R.dimen.dimen_0)
                    rightContainerData.currentState = multilineTextSnippetType4.stateA
                }
            }
        }
    }
}
