package com.application.zomato.login

import android.view.View
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A click listener shared by several pages; [id] selects the handler: 3 the refund page's cancel
 * button ([first] its button, [second] the page), 6 the money page's header button ([first] the
 * page, [second] its button).
 */
class DispatchingClickListener(private val id: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            3 -> (first as ButtonData).clickAction?.let { (second as ProMembershipRefundFragment).handleAction(it) }
            6 -> ActionItemResolver.resolve(
                (second as ZButtonFontWithBadgeCountData).clickAction,
                (first as ZomatoMoneyLandingPageFragment).activity,
            )
        }
    }
}
