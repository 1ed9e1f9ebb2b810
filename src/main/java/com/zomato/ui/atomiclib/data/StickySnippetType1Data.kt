package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet that sticks to the top of its list once scrolled to; the sheet keeps its position. */
open class StickySnippetType1Data(
    var title: TextData? = null
) : UniversalRvData
