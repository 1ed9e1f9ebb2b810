package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment

/** A click on a view of [target], handled as [type] says; 19: the gift card claim form's info icon. */
class MultiTypeClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as GiftCardClaimFragment).onInfoClicked()
    }
}
