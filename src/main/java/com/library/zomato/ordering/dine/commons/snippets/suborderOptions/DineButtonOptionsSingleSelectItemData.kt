/*
 * Holds one option of a single-select section: its position, the server data behind it and whether
 * it is chosen. createFromButtonData wraps a ButtonData as that server data.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One option of a single-select section, made from the server's [networkData]. */
data class DineButtonOptionsSingleSelectItemData(
    val position: Int,
    val networkData: Any?,
    val isSelected: Boolean,
) : UniversalRvData {
    companion object {
        @JvmStatic
        fun createFromButtonData(position: Int, buttonData: ButtonData, isSelected: Boolean) =
            DineButtonOptionsSingleSelectItemData(position, buttonData, isSelected)
    }
}
