package com.library.zomato.ordering.order.referral

/**
 * The referral page's state: the promo code to share once it is had ([canShare]), and the call
 * that fetches it ([endpoint] with [payload]), which may be retried while [isRetryEnabled].
 * [view] (also read as [dataSource]) is the page that shows it.
 */
class ReferralPresenter(
    var endpoint: String? = null,
    var payload: String? = null,
) {
    var view: Any? = null
    var promoCode: String? = null
    var canShare = false
    var isRetryEnabled = false

    val dataSource: Any?
        get() = view
}
