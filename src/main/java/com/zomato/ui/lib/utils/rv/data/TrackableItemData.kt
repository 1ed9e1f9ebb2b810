package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list item whose share on screen is reported to its view model as the list scrolls. */
interface TrackableItemData : UniversalRvData
