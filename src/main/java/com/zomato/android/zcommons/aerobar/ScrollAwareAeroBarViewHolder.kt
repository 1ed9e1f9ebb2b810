package com.zomato.android.zcommons.aerobar

/** An aerobar holder that reacts when the page under it starts scrolling. */
interface ScrollAwareAeroBarViewHolder : BaseAeroBarViewHolder {
    fun onScrollStarted()
}
