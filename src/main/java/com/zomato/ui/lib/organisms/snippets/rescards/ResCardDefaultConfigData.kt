package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A res card's defaults where its data gives none: the text styles of its title and two subtitles,
 * the corner radius (px) and the image size (px).
 */
data class ResCardDefaultConfigData(
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val cornerRadius: Float? = null,
    val simpleImageDimension: SimpleImageDimension? = null
) {
    constructor(
        title: ZTextData?,
        subtitle1: ZTextData?,
        subtitle2: ZTextData?,
        imageDimension: SimpleImageDimension?
    ) : this(title, subtitle1, subtitle2, null, imageDimension)
}
