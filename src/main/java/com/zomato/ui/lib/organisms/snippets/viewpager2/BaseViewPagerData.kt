package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A pager's data or one of its pages; [isPageVisible] says whether it is on screen now. */
open class BaseViewPagerData(
    var isPageVisible: Boolean? = null
) : UniversalRvData
