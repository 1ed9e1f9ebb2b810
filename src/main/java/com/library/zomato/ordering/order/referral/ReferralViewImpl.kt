package com.library.zomato.ordering.order.referral

import android.app.Activity

/** The referral page as its presenter's view: the activity it shares the promo code from. */
class ReferralViewImpl(val activity: Activity)
