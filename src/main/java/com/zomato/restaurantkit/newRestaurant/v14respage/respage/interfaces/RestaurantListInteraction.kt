/*
 * Declares list-editing callbacks for clearing, replacing, updating from an index, adding a headed
 * section and removing one position, along with messages, button updates, tabs and a bottom
 * container.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.BottomContainer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

interface RestaurantListInteraction {
    fun clearItems()
    fun showMessage(message: String)
    fun updateButton(
        positionId: Int,
        buttonRendererData: ZButtonItemRendererData
    )
    fun hideTabs()
    fun setTabSnippet(snippet: BaseTabSnippet?)
    fun setBottomContainer(bottomContainer: BottomContainer?)
    /**
     * items is star-projected, so it accepts any element type, unlike replaceItems, which needs
     * UniversalRvData and also allows null.
     */
    fun updateItems(startIndex: Int, items: ArrayList<*>)
    fun addSection(
        headerText: String,
        items: ArrayList<*>
    )
    fun replaceItems(items: ArrayList<UniversalRvData>?)
    fun removeItem(position: Int)
}
