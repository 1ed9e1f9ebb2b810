/*
 * Contract for the gift cart view model that a screen drives: it combines the payments kit
 * interaction, gift cart callbacks and snippet interaction listening with LiveData for toasts,
 * loader, cart, payment and checkout, plus user actions and activity results.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener

import kotlin.Pair

import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperInteraction

interface GiftCartViewModel : BasePaymentHelperInteraction, GiftCartCallbacks, SnippetInteractionListener {
    fun getToastLiveData(): MutableLiveData<String?>
    fun getLoaderLiveData(): MutableLiveData<Boolean?>
    fun getCartLiveData(): MutableLiveData<Void?>
    fun getPaymentLiveData(): MutableLiveData<Void?>
    fun getCheckoutLiveData(): MutableLiveData<Void?>
    fun getCartItemsLiveData(): MutableLiveData<Void?>
    fun onCheckoutClicked()
    fun onChangePaymentClicked()
    fun loadCart()
    fun updateCartRequest(data: GiftCartRequestData?)
    /**
     * Read-only LiveData, unlike the MutableLiveData getters above, pairing alert content with a
     * flag.
     */
    fun getShowAlertLiveEvent(): LiveData<Pair<AlertData, Boolean>>
    fun getActionItemLiveEvent(): SingleLiveEvent<ActionItemData?>
    /**
     * data is nullable, so results that carry no Intent also come through here.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun handleActionItem(actionItemData: ActionItemData?, paired: Boolean)
}
