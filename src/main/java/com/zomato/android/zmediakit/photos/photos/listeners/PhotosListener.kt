package com.zomato.android.zmediakit.photos.photos.listeners

/** What a photos screen's rows hand their taps to. */
interface PhotosListener
