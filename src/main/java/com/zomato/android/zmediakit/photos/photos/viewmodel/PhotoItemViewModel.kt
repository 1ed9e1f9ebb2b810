package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.view.View

/** A media picker tile's side of the picker. */
object PhotoItemViewModel {

    /** Told of a tap on a tile. */
    interface Interaction {
        fun onPhotoClicked(tile: View)
    }
}
