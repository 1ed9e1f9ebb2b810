/*
 * Holds the data for one address form row in a recycler list. setItem stores the bound
 * AddressField and calls notifyChange so that bound views refresh. User actions on the row go to
 * the AddressFieldInteraction passed in at construction.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class AddressFieldViewModel(private val interaction: AddressFieldInteraction) : ItemViewModel<Any?>() {

    var addressField: AddressField? = null

    /** Where the row's actions go. */
    val listener: AddressFieldInteraction get() = interaction

    override fun setItem(itemData: Any?) {
        // A null item is accepted and clears the field; an item of any other type throws
        // ClassCastException.
        addressField = itemData as AddressField?
        CollectionUtils.getSafeString(addressField?.text)

        notifyChange()
    }

    interface AddressFieldInteraction {
        fun onFieldTextChanged(identifier: String, text: String)
        fun onFieldTextUpdated(identifier: String, text: String, oldText: String)
        fun onTagEditEnded(identifier: String, text: String)
        fun onFieldClicked(identifier: String)
        /**
         * Unless overridden, a click on the address field is handled exactly like onFieldClicked.
         */
        fun onAddressFieldClicked(identifier: String) = onFieldClicked(identifier)
    }
}
