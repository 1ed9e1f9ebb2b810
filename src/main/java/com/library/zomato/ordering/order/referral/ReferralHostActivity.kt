package com.library.zomato.ordering.order.referral

import android.app.Activity

/** The referral page as its presenter sees it: the activity that shows it. */
class ReferralHostActivity(val activity: Activity)
