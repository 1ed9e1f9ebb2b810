/*
 * Handles save-address outcomes. caseId 0 shows a message from an Int resource id. Any other
 * caseId passes a saved AddressResultModel to the communicator's result handler.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.library.locations.address.v2.AddressResultModel

class SaveAddressResultObserver(val fragment: SaveAddressFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(_value: Any?) {
        when (caseId) {
            0 -> {
                val it = _value as? Int ?: return
                with(fragment) { showMessageRes(it) }
            }
            else -> {
                val it = _value as? AddressResultModel ?: return
                // Null or non-AddressResultModel values never reach the result handler.
                with(fragment) { communicator.resultHandler.onAddressSaved(it) }
            }
        }
    }
}
