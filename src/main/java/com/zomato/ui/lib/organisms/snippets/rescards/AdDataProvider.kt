package com.zomato.ui.lib.organisms.snippets.rescards

/** Data that may be an ad. */
interface AdDataProvider {
    val isAd: Boolean?
}
