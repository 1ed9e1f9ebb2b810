package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that shows an overlay (loading, empty or error state) in place of content. */
open class UniversalOverlayData : NitroOverlayData(), UniversalRvData
