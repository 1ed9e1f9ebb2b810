package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.View
import com.zomato.commons.network.NetworkCallback

/**
 * Hears the claim request sent from [fragment]'s claim button: once it succeeds the claim page is
 * loaded again to show the card's new state; either way the progress is hidden.
 */
class TriggerApiCallAction(private val fragment: GiftCardClaimFragment) : NetworkCallback<Any> {

    override fun onSuccess(response: Any?) {
        fragment.progressView?.visibility = View.GONE
        if (fragment.isAdded) fragment.viewModel.claimGiftCard()
    }

    override fun onFailure(t: Throwable?) {
        fragment.progressView?.visibility = View.GONE
    }
}
