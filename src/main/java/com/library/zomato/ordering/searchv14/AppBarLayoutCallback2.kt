package com.library.zomato.ordering.searchv14

/** The app bar left its open state: the billboard video pauses. */
class AppBarLayoutCallback2(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        fragment.pauseVideo(false)
    }
}
