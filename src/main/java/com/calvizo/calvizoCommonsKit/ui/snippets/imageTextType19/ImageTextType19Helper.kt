package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import com.zomato.ui.atomiclib.data.TagData

/** Colours of the image-text (type 19) snippets' tags. */
object ImageTextType19Helper {

    /**
     * The fill colour of [tagData] in [themedContext] (else [context]); null when the tag has none.
     * [checkedExpression] names the context expression the caller checked and is not read.
     */
    @JvmStatic
    fun getTagBgColor(context: Context, checkedExpression: String, tagData: TagData?, themedContext: Context?): Int? =
        tagData?.getBackgroundColor(themedContext ?: context)
}
