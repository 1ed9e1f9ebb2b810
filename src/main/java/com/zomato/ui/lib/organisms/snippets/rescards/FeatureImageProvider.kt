package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.image.ImageData

/** Data with a feature image at the bottom right. */
interface FeatureImageProvider {
    val rightBottomFeatureImage: ImageData?
}
