/*
 * Shows a section header's title in the title view found at construction. The text is restyled on
 * each bind with ZTextData style 13, grey 700 and 1.5 line spacing.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

class SectionHeaderViewHolder(view: View) : ItemBinder<SectionHeaderRvData> {
    /**
     * Looked up once when the holder is made, so every bind reuses the same view. The layout must
     * have a view with the id title.
     */
    val titleView: ZTextView = view.findViewById(R.id.title)
    override fun setItem(item: SectionHeaderRvData) {
        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(
                13,
                textData =
                    TextData(
                        text = item.title,
                        lineSpacing = 1.5F,
                    ),
                colorRes = R.color.sushi_grey_700,
            ),
        )
    }
}
