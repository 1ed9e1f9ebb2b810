package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that only holds a place, of [dummyViewType]. */
data class DummyViewData(val dummyViewType: String? = null) : UniversalRvData
