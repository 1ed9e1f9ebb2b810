/*
 * Applies a separator item's colour and height to a ZSeparator, using indigo 050 and extra spacing
 * when either value is null.
 */
package com.zomato.library.locations.search.recyclerview

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.V2SeparatorItemData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

class SeparatorViewHolder(val separatorView: ZSeparator) : ItemBinder<V2SeparatorItemData> {
    override fun setItem(item: V2SeparatorItemData) {
        item.color?.let {
            separatorView.setSeparatorColor(it)
        } ?: separatorView.setSeparatorColor(
            ResourceUtils.getColor(R.color.sushi_indigo_050),
        )
        separatorView.apply {
            // Reassigning layoutParams, rather than only changing the height, makes the view lay
            // out again. The view must already have params, as type 14 sets them at creation.
            layoutParams =
                layoutParams.apply {
                    height = item.height ?: ResourceUtils.getDimenPixels(R.dimen.sushi_spacing_extra)
                }
        }
    }
}
