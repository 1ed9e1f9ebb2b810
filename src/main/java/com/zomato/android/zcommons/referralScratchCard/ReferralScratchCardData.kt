package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A scratch-card page's snippets, as the page's view model hands them to its fragment. */
data class ReferralScratchCardData(val items: List<UniversalRvData>? = null)
