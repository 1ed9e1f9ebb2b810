package com.zomato.ui.atomiclib.snippets

/** A snippet with an image pager: the page it shows, the one it moves to and the pager's scroll state. */
interface CarouselPagerData {
    var currentSelectedPage: Int?
    var nextSelectedPage: Int?
    var pagerScrollState: Int?
    var lastPageDependentDataPosition: Int?
}
