/*
 * Declares what a customisation screen needs from its host. The host finds or creates menu items,
 * keeps the opened-from source, template configs and food tags, records item selections and checks
 * that the selection is valid.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom

interface MenuCustomisationHost : MenuDataProvider {
    companion object {
        /**
         * A shared default index constant for customisation positions.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    fun isCustomisable(): Boolean

    fun getOpenedFrom(): MenuCustomisationOpenedFrom?

    fun showCustomisation(item: ZMenuItem, section: Int, index: Int, data: CustomizationHelperData, itemSelectionText: String?)
    /**
     * Returns a non-null item even when the category id is null. CustomisationSnackbarRepository
     * calls this only when a category id is present.
     */
    fun findMenuItem(itemId: String, categoryId: String?): ZMenuItem
    fun setOpenedFrom(from: MenuCustomisationOpenedFrom?)
    fun getTemplateConfigs(): ArrayList<TemplateConfig>?
    fun getFoodTags(): List<FoodTag>?
    fun setFoodTags(tags: List<FoodTag>?)
    /**
     * Receives the updated item with its section and item indexes, an optional tip, the
     * customisation data, a payload and the ids of the source items.
     */
    fun updateItemSelection(cItem: ZMenuItem, sectionIndex: Int, itemIndex: Int, tip: String?, customizationData: CustomizationHelperData, payload: Any?, sourceItemIds: List<String>)
    fun isSelectionValid(): Boolean
    /**
     * CustomisationSnackbarRepository passes its constructor index here as the section id when no
     * category id is known.
     */
    fun createMenuItem(sectionId: Int, itemId: String): ZMenuItem
}
