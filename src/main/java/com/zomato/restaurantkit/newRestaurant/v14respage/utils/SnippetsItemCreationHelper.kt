package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/** Builds list items of a restaurant page from plain data. */
object SnippetsItemCreationHelper {

    /** A text line as a list item; [sectionBgColor] is its section's background, when it has one. */
    @JvmStatic
    fun createTextItem(data: ZTextViewItemData, sectionBgColor: ColorData?): UniversalRvData =
        ZTextViewItemRendererData(data)

    /** Adds a text line to [list] as a list item. */
    @JvmStatic
    fun addTextItem(data: ZTextViewItemData, list: MutableList<UniversalRvData>, sectionBgColor: ColorData?) {
        list.add(createTextItem(data, sectionBgColor))
    }
}
