package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

/**
 * A row of the location search list with rounded corners (null radii are square). Of type 11 it
 * is the address-sharing banner and shows [snippetData].
 */
open class LocationRowData(
    private val rowType: Int = 11,
    var snippetData: ImageTextSnippetDataType33? = null,
) : RecyclerItemData {
    var topRadius: Float? = null
    var bottomRadius: Float? = null

    override fun getType(): Int = rowType
}
