package com.zomato.android.zmediakit.photos.photos.view

/** The screen that opened the media picker and receives what was picked. */
interface MediaSelectionCallback {
    val owner: Any
}
