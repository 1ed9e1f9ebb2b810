/*
 * Declares the row-building and comparison contract that MenuDataCurator extends. It builds a row
 * list, a single row, interaction rows and a search bar from a CuratorModel, and compares old rows
 * with new values. It also exposes the filterChecker that MenuFilterHelperImpl passes into
 * MenuFilterHelper.matchesFilter.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.PureVegConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterHelper
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuRvDataProvider {

    /**
     * newItem is typed Any, so an implementation can receive a value that is not a
     * UniversalRvData.
     */
    fun areItemsTheSame(
        oldItem: UniversalRvData,
        newItem: Any
    ): Boolean

    /**
     * Takes the same Any-typed newItem as areItemsTheSame.
     */
    fun shouldUpdateItem(
        oldItem: UniversalRvData,
        newItem: Any
    ): Boolean

    val filterChecker: MenuFilterHelper

    fun buildItemList(curatorModel: CuratorModel): ArrayList<UniversalRvData>

    fun buildItem(curatorModel: CuratorModel): UniversalRvData?

    fun buildInteractionList(
        interaction: MenuRvInteractionImpl,
        presentationInteraction: MenuRvInteractionImpl
    ): ArrayList<UniversalRvData>

    /**
     * Both the row list and the config are nullable, so an implementation must accept a call with
     * either one missing.
     */
    fun applyPureVeg(items: ArrayList<UniversalRvData>?, pvConfig: PureVegConfig?)

    fun buildSearchBar(curatorModel: CuratorModel): SearchBarData?

    fun addItem(
        items: ArrayList<UniversalRvData>,
        menuItem: MenuItemData,
        curatorModel: CuratorModel
    )

    /**
     * infoMap maps each string key to a pair of a string and a set of strings. The result has the
     * same map-and-rows shape as MenuDataCurator.buildIndexedItems.
     */
    fun buildIndexedData(
        menuMap: Map<String, ZMenuItem>,
        infoMap: Map<String, Pair<String, Set<String>>>,
        curatorModel: CuratorModel,
        header: String
    ): Pair<HashMap<String, Int>, List<UniversalRvData>>
}
