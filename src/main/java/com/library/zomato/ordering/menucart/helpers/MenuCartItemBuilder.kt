/*
 * Declares how menu-cart RecyclerView rows are assembled as ArrayList<Any> lists. Item rows and
 * header rows take the CuratorModel and the list being built, and return a list.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.zomato.zdatakit.restaurantModals.TextAndColorObject

interface MenuCartItemBuilder {
    fun addMenuItemRows(curatorModel: CuratorModel,
                                zMenuItem: ZMenuItem,
                                sectionIndex: Int,
                                rvItems: ArrayList<Any>): ArrayList<Any>

    fun buildHeaderItems(curatorModel: CuratorModel,
                                 rvItems: ArrayList<Any>,
                                 headerToShow: TextAndColorObject?) : ArrayList<Any>

    /**
     * Takes only a listener, so its rows come without a CuratorModel or an existing list.
     */
    fun buildViewHolderItems(itemListener: MenuCartItemListener): ArrayList<Any>
}
