package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment

/**
 * A click listener shared by several screens; [type] picks what a tap does on [target]: 18 the
 * offer wall's back arrow, 24 the gift card customisation page's back icon (both go back).
 */
class ViewHolderClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            18 -> (target as PromoFragmentV2).activity?.onBackPressed()
            24 -> (target as GiftCardCustomisationFragment).activity?.onBackPressed()
        }
    }
}
