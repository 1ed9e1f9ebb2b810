package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** One image of the media picker: where it is, whether it is picked, and the caption given to it. */
open class Photo(var imageUri: String? = null) : Serializable {
    var isSelected: Boolean = false

    /** Set when the photo came in already picked (handed to the picker by its opener). */
    var isPreloaded: Boolean = false

    var caption: String? = null
}
