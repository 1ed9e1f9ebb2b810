/*
 * Reacts to save-address emissions by type. Type 0 redraws the one form field whose id matches the
 * emitted value. Any other type forwards the emitted search query to the view model, but only
 * while the view is active.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.helper.ViewRendererHelper

class SaveAddressObserver2(val fragment: SaveAddressFragment, val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val fieldId = t as String?
                // Refresh the form field whose id matches the emitted one
                val index = fragment.adapter?.items?.indexOfFirst {
                    it is FormFieldDataType2 && it.id == fieldId
                }
                // A null index means there is no adapter or item list. A value of -1 means no
                // field has that id, so nothing is redrawn in either case.
                if (index != null && index != -1) {
                    fragment.adapter?.notifyItemChanged(index, ViewRendererHelper.ViewRendererConfig(true))
                }
            }
            else -> {
                val query = t as String?
                if (fragment.isViewActive) {
                    fragment.viewmodel.searchQuery.value = query
                }
            }
        }
    }
}
