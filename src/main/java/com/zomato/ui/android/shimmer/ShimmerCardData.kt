package com.zomato.ui.android.shimmer

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that shows a loading placeholder, drawn as [overlayData] says (its shimmer layout). */
class ShimmerCardData(val overlayData: NitroOverlayData) : UniversalRvData
