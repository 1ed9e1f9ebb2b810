package com.application.zomato.red.utils

import android.graphics.Bitmap

/** Told when an image it asked for has loaded; the bitmap is null when the load gave none. */
interface BitmapLoadListener {
    fun onBitmapLoaded(bitmap: Bitmap?)
}
