package com.application.zomato.tabbed.data

/** The drawer header's bottom container, under the name its click handlers import. */
typealias BottomContainer = HeaderDataWrapper.BottomContainer
