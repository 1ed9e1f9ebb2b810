package com.library.zomato.ordering.searchv14

/** The app bar opened fully: the billboard video plays again. */
class AppBarLayoutCallback1(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        fragment.resumeVideo()
    }
}
