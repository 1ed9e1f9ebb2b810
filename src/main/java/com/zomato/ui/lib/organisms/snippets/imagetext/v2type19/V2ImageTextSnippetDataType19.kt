package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image with a tag across its lower edge; [shouldRotateImage] turns the image once shown. */
data class V2ImageTextSnippetDataType19(
    var imageData: ImageData? = null,
    var tagData: TagData? = null,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var shouldRotateImage: Boolean? = null
) : UniversalRvData
