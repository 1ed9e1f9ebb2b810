/*
 * Sends a view click to one of ten handlers keyed by clickType, each tied to a particular snippet,
 * view or fragment. Callers pass owner, payload and buttonData untyped, and each branch casts them
 * to the types it expects. A clickType that does not match the arguments therefore throws
 * ClassCastException when the view is tapped. Most branches pair a callback on the owner's
 * listener with click tracking through a UI provider, though the order of the two varies by
 * branch.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2ViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6ViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.IconDataWithHighlight
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.tracking.AutoSuggestionTracking
import com.zomato.android.zcommons.aerobar.AeroBarCallback
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.RecommendedSearchViewRenderer
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.gamification.handcricket.gameplay.BottomImageData
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayMatchState
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.UiProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2ViewHolder
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupView

/**
 * Click listener shared by several snippets; [clickType] selects which handler runs.
 */
class MultiTypeClickListener(
    val owner: Any?,
    val clickType: Int,
    val payload: Any?,
    val buttonData: Any?
) : View.OnClickListener {

    /**
     * Fixes clickType at 7, the crystal V2 type 2 branch. Every other code has to be passed to the
     * primary constructor directly.
     */
    constructor(
        buttonData: ButtonData?,
        owner: CrystalSnippetV2Type2View?,
        payload: CrystalSnippetDataType2?
    ) : this(owner, 7, payload, buttonData)

    override fun onClick(v: View) {
        when (clickType) {
            // Handles the cart delivery top-right button. The payload is forwarded together with
            // its own top-right button's click action rather than buttonData's, and the snippet is
            // dismissed before tracking runs.
            0 -> {
                val typedPayload = payload as CartDeliveryInstructionData
                val typedOwner = owner as CartDeliverySnippet
                val buttonData = buttonData as ButtonData
                typedOwner.listener?.onCartDeliveryInstructionButtonClicked(
                    typedPayload,
                    typedPayload.topRightButton?.clickAction,
                )
                typedOwner.dismiss()
                // handleTracking is called only when the button has not disabled click tracking
                // and a UI provider exists; otherwise nothing is tracked.
                if (!buttonData.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.handleTracking(it, buttonData, null, 14)
                    }
                }
            }

            1 -> {
                val typedPayload = payload as CrystalSnippetDataType2
                val typedOwner = owner as CrystalSnippetType2ViewHolder
                val buttonData = buttonData as ButtonData
                typedOwner.listener?.onCrystalSnippetType2FirstButtonClicked(payload = typedPayload)
                if (!buttonData.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.handleTracking(it, buttonData, null, 14)
                    }
                }
            }

            2 -> {
                val typedPayload = payload as IconDataWithHighlight
                val typedOwner = owner as CrystalSnippetType6ViewHolder
                val buttonData = buttonData as CrystalSnippetDataType6
                // In this branch buttonData holds the type 6 snippet data, which is handed to the
                // listener as payload, while the action comes from the tapped icon.
                typedOwner.rightItemListener?.onCrystalSnippetType6RightItemClicked(
                    action = typedPayload.iconData?.clickAction,
                    payload = buttonData,
                )
                // The icon, not buttonData, is tracked here. A null iconData still reaches
                // handleTracking, because only an explicit true from disableClickTracking skips
                // it.
                if (typedPayload.iconData?.disableClickTracking() != true) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.handleTracking(it, typedPayload.iconData, null, 14)
                    }
                }
            }

            3 -> {
                val data = payload as AeroBarData
                val onClickCallback = buttonData as AeroBarCallback?
                val presenter = (owner as AeroBarView).presenter
                // The callback path runs only when a callback was supplied and either there is no
                // presenter or the presenter cannot handle this data. If a presenter exists and
                // canHandle returns true, the click does nothing here.
                if ((presenter == null || !presenter.canHandle(data)) && onClickCallback != null) {
                    onClickCallback.notifyClick(data)
                    val ctaResult = owner.presenter?.handleCta(data, "cta1")
                    // cta1 is tracked directly only when handleCta yields null, which includes the
                    // case of no presenter. The view is tracked either way.
                    if (ctaResult == null) {
                        AeroBarTrackingHelper.trackCta(data, "cta1")
                    }
                    AeroBarTrackingHelper.trackView(data)
                }
            }

            4 -> {
                val item = payload as AutoSuggestData.RecommendedSearchDataItem
                val data = buttonData as RecommendedSearchViewRenderer.Data
                (owner as RecommendedSearchViewHolder).listener?.let {
                    data.data.count()?.toInt()
                    val fragment = it as AutoSuggestionV14Fragment
                    val actionData = item.actionItemData()?.actionData
                    // A search runs only when the action data is a non-empty String; any other
                    // action type is ignored. The keyboard is hidden first, and tracking uses the
                    // first entry of the item's recent-data tracking list.
                    if (actionData is String && actionData.isNotEmpty()) {
                        KeyboardHelper.hideKeyboard(fragment.activity)
                        fragment.performSearch(actionData, null, null)
                        AutoSuggestionTracking.trackSuggestion(
                            fragment.viewModel?.triggerSource,
                            item.recentData()?.trackingList()?.get(0),
                        )
                    }
                }
            }

            5 -> {
                // These bare casts check the three types before the work is handed to the
                // fragment's static icon handler.
                owner as DiningLocationFragment
                payload as IconData
                buttonData as ActionItemData
                DiningLocationFragment.handleIconClick(owner, payload, buttonData)
            }

            6 -> {
                val newMatchState = owner as HCGamePlayMatchState
                val selectedItem = payload as BottomImageData
                val fragment = buttonData as HCGamePlayFragment
                // Enforces a single selection: every bottom image is reset to unselected before
                // the tapped one is marked. If the tapped item belongs to this list, it ends up as
                // the only selected image.
                for (image in newMatchState.bottomImages) {
                    image.state = "unselected"
                }
                selectedItem.state = "selected"
                // The selection is posted through the presenter's repo only when a presenter
                // exists. The new state is then stored and the match UI is refreshed from it.
                fragment.presenter?.let {
                    it.repo.postUserSelection(selectedItem.id, false)
                }
                fragment.updateMatchState(newMatchState)
                fragment.refreshMatchUi(newMatchState, true)
                // Haptic feedback is enabled on the clicked view before it is requested, so the
                // view's own flag cannot suppress it.
                v.isHapticFeedbackEnabled = true
                v.performHapticFeedback(6)
            }

            7 -> {
                val buttonData = buttonData as ButtonData
                val payload = payload as CrystalSnippetDataType2
                // Unlike branch 1, tracking here runs before the interaction callback.
                if (!buttonData.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.handleTracking(it, buttonData, null, 14)
                    }
                }
                (owner as CrystalSnippetV2Type2View).interaction?.onCrystalSnippetV2FirstButtonClicked(payload)
            }

            8 -> {
                val actionItemData = payload as ActionItemData
                val buttonData = buttonData as ButtonData
                val timerSnippetType2ViewHolder = owner as TimerSnippetType2ViewHolder
                // Tracking follows the listener callback and, unlike the other ButtonData
                // branches, is not gated by disableClickTracking.
                timerSnippetType2ViewHolder.listener?.onButtonClicked(actionItemData, timerSnippetType2ViewHolder.timerData)
                d_2.u_2?.getUiProvider()?.let {
                    UiProvider.ActionProviderHelper.handleTracking(it, buttonData, null, 14)
                }
            }

            else -> {
                // Every code not matched above ends up here, treated as the payments popup
                // negative button. This branch takes the UI provider from
                // AtomicLibInit.providerHolder, while the other branches use d_2.u_2.
                val popupData = payload as PaymentsPopupType1Data
                val button = buttonData as ButtonData
                (owner as PaymentsPopupView).listener.onNegativeAction(popupData.negativeAction)
                if (!button.disableClickTracking()) {
                    AtomicLibInit.providerHolder?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.handleTracking(it, button, null, 14)
                    }
                }
            }
        }
    }
}
