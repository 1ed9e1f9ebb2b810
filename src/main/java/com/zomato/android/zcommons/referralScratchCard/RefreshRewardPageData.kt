package com.zomato.android.zcommons.referralScratchCard

import java.io.Serializable

/** The data of a rewards-page refresh event: the post body the page is fetched again with. */
data class RefreshRewardPageData(val postBody: String? = null) : Serializable
