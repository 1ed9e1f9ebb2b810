package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating shown as a coloured tag: an icon and a title on its background colour. */
open class V2TagRatingData : Serializable {
    var titleData: TextData? = null
    var iconData: IconData? = null
    var bgColor: ColorData? = null
}
