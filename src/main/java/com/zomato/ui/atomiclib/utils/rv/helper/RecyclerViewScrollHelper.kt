package com.zomato.ui.atomiclib.utils.rv.helper

/** Scrolls a list back to its first row: the same helper as [ScrollHelper], under the name the search page calls. */
typealias RecyclerViewScrollHelper = ScrollHelper
