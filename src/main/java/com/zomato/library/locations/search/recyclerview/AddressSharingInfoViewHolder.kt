/*
 * Binds a LocationRowData into a ZImageTextSnippetType33. It passes the snippet data to the view,
 * then paints the view's snippet_container white with rounded corners taken from the row's top and
 * bottom radii. The radii are read from the item on every bind, so a change followed by
 * notifyItemChanged shows up on screen.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

class AddressSharingInfoViewHolder(val snippetView: ZImageTextSnippetType33) :
    ItemBinder<LocationRowData> {
    override fun setItem(item: LocationRowData) {
        snippetView.setData(item.snippetData)
        val container = snippetView.findViewById<View>(R.id.snippet_container) as? LinearLayout
        // A null radius counts as 0, so a row with neither radius set is drawn with square
        // corners.
        val topRadius = item.topRadius ?: 0F
        val bottomRadius = item.bottomRadius ?: 0F
        // Top corners first, then bottom corners
        ViewUtils2.setBackground(
            ResourceUtils.getColor(R.color.sushi_white),
            container,
            floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
            ),
        )
    }
}
