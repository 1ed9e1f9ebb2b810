package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.commons.common.CommonsResult

/**
 * What a list of menu items reports to: the payloads that refresh its rows, the customisation
 * sheets its items ask for (add, remove, replace, update) and the refresh of its bottom button.
 */
interface MenuItemActionListener {
    fun getMenuItemPayloadData(): MutableLiveData<MenuItemPayload>

    val addCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>

    val removeCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>

    val replaceCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>

    val updateCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>

    fun refreshButtonText()
}
