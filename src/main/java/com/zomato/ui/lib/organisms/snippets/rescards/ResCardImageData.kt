package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData

/** A restaurant card's image and the tags on its corners. */
interface ResCardImageData {
    val imageData: ImageData?
    val imageTopTagText: TagData?
    val imageTopLeftTag: TagData?
    val imageBottomRightTag: TagData?
}
