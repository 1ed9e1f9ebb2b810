/*
 * Binds a title item into a ZTextView in red 500 with ZTextData style 22. The item's title is
 * passed to ZTextData.create as its text data unchanged.
 */
package com.zomato.library.locations.search.recyclerview

import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.data.TitleItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

class TitleViewHolder(val titleView: ZTextView) : ItemBinder<TitleItemData> {
    override fun setItem(item: TitleItemData) {
        val data =
            ZTextData.create(
                22,
                textData = item.title,
                colorRes = R.color.sushi_red_500,
            )
        ViewUtils2.bindTextData(titleView, data)
    }
}
