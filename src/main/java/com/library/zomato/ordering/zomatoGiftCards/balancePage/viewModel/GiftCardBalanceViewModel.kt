/*
 * Contract between the gift card balance and claim screens and their ViewModel. The screen starts
 * work with fetchBalance, claimGiftCard or onPullToRefresh and observes the LiveData properties,
 * which are filled in later from the responses to those requests.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData

import java.util.ArrayList

interface GiftCardBalanceViewModel {

    fun fetchBalance()

    fun claimGiftCard()

    fun onPullToRefresh()

    val snippetResponseData: MediatorLiveData<ArrayList<UniversalRvData>>

    val headerResponseData: MediatorLiveData<HeaderData>

    val blockerResponseData: MediatorLiveData<BlockerData>

    /**
     * One overlay stream serves both the balance and claim requests for their loading and retry
     * states.
     */
    val overlayData: MutableLiveData<NitroOverlayData>

    val claimResponseData: MediatorLiveData<GiftCardClaimResponseData>

    val transactionsResponseData: MediatorLiveData<TransactionTabsData?>

}
