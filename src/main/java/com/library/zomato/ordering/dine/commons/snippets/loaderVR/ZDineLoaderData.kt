package com.library.zomato.ordering.dine.commons.snippets.loaderVR

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A loader row of [height] pixels, shown where rows are being refreshed. */
data class ZDineLoaderData(val height: Int) : UniversalRvData
