package com.library.zomato.ordering.order.referral

import androidx.appcompat.app.AppCompatActivity

/** The referral page: its [presenter] holds the promo code and the call that fetches it. */
class ReferralActivity : AppCompatActivity() {

    val presenter = ReferralPresenter().also { it.view = ReferralViewImpl(this) }

    /** The same presenter, by the name the retry reads. */
    val referralState: ReferralPresenter
        get() = presenter
}
