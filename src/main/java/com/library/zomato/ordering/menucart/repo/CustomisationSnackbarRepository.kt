/*
 * Backs a customisation screen opened from a bottom snackbar. At construction it resolves the menu
 * item and copies that item's click action into the configured bottom button. It then posts a
 * snackbar message and a selection flag, chosen from stock state and the host's current
 * selections. bindItem later copies the inclusion list, the image tag and the resolved food tags
 * from each bound item.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.InclusionListData
import com.zomato.ui.atomiclib.data.TagData

import kotlin.Pair

class CustomisationSnackbarRepository(index: Int,
                                      val repo: MenuCustomisationHost,
                                      customizationType: CustomizationType,
                                      customizationHelperData: CustomizationHelperData)
    : MenuCustomisationRepository(index, repo, customizationType, false, customizationHelperData){


    var inclusionList: InclusionListData? = null

    var imageTag: TagData? = null

    val bottomSnackbarLiveData = MutableLiveData<CustomisationBottomSnackBarData>()

    init {

        // With a category id the item is looked up through the host; without one it is built from
        // the constructor index instead.
        val item: ZMenuItem = if (customizationHelperData.categoryId != null) {
            val menuItem = findMenuItem(customizationHelperData.itemId, customizationHelperData.categoryId)
            ZMenuItem(menuItem, 1, true)
        } else {
            val menuItem = createMenuItem(index, customizationHelperData.itemId)
            ZMenuItem(menuItem, 1, true)
        }

        // The snackbar config comes from the host's curator model and is null when any link in
        // that chain is missing. In that case the live data receives null.
        val snackbarData = repo.getCuratorModel()?.menuInfo?.customisationConfig?.bottomButtonSnackbar
        // The assignment changes the button data object held in the config, so it now carries this
        // item's click action.
        snackbarData?.buttonData?.clickAction = item.customisationBottomSnackBarClickAction
        bottomSnackbarLiveData.value = snackbarData

        // Flattens the allowed item ids of every selected entry into one list, skipping entries
        // whose allowed ids are null.
        val selectedIds = repo.selectedItems?.values?.flatten()?.mapNotNull { it.allowedItemsId }?.flatten() ?: emptyList()
        // Elvis binds tighter than ||, so the config counts as selected when there are no
        // selections at all, or when the customisation item's id is among the allowed ids.
        val isConfigSelected = repo.selectedItems?.isNullOrEmpty() ?: true || selectedIds.contains(customisationItem.itemId)

        snackbarDataLD.postValue(
            when {
                // The branches are checked in order, so a hidden, out-of-stock item shows the
                // out-of-stock message even when its config is not allowed.
                !item.isVisible && item.stepper.shouldHide == true -> Pair(customizationHelperData.customisationConfig?.outOfStockSnackbar, false)

                // In the else branch isConfigSelected must be true, so that branch always posts
                // Pair(null, true).
                !isConfigSelected -> Pair(customizationHelperData.customisationConfig?.itemNotAllowedMessage, isConfigSelected)

                else -> Pair(null, isConfigSelected)
            }
        )
    }

    /**
     * The parent binds the item first; the fields below then overwrite the previous item's values,
     * including with null.
     */
    override fun bindItem(item: ZMenuItem, fromSelection: Boolean) {
        super.bindItem(item, fromSelection)

        inclusionList = item.inclusionList
        imageTag = item.imageTag

        // Tags resolve through the curator model, and only entries with non-null tag data are
        // kept. The list is empty when the model or the resolved tags are null.
        tagDataList = menuRepo.getCuratorModel()?.resolveFoodTags(item.tags, item.pillTagLabels)?.mapNotNull { it.tagData } ?: emptyList()
    }
}
