package com.zomato.ui.atomiclib.data.image

/** What an image view shows: a server [ImageData] with a placeholder colour resource for when it has none. */
class ZImageData private constructor(val imageData: ImageData?, val placeholderRes: Int?) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(imageData: ImageData?, placeholderRes: Int? = null): ZImageData = ZImageData(imageData, placeholderRes)
    }
}
