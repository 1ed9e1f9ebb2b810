package com.zomato.android.zcommons.referralScratchCard

import java.io.Serializable

/** The data of a page-refresh event: the page to refresh (e.g. "refresh_event_card_scratched"). */
data class RefreshPageData(val page: String? = null) : Serializable
