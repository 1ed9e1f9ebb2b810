/*
 * Shows messages on the save-address screen. caseId 0 takes a resource id, and any other caseId
 * takes a text string. Values of another type or null are dropped.
 */
package com.zomato.library.locations.address.v2.views

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.commons.helpers.KeyboardHelper

class SaveAddressMessageObserver(val fragment: SaveAddressFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(_value: Any?) {
        when (caseId) {
            0 -> {
                val it = _value as? Int ?: return
                with(fragment) { showMessageRes(it) }
            }
            else -> {
                // The text toast needs the fragment to be added. Otherwise the keyboard stays open
                // and nothing is shown.
                val it = _value as? String ?: return
                with(fragment) { 
        if (isAdded) {
            KeyboardHelper.hideKeyboard(activity)
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
            }
        }
    }
}
