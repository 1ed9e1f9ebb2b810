package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/** What the address form's tag row reports: a tag picked or dropped, and a tag's note being edited. */
interface LocationSelectionHost {
    fun onTagChanged(type: AddressTag, isEnabled: Boolean)

    /** A tag was tapped while the tags could not be changed. */
    fun onTagClickedWhileDisabled()

    fun onDefaultTagValueChanged(type: AddressTag, value: String)

    fun onStartedAddingTag(type: AddressTag, note: String)

    fun onEndAddingTag(type: AddressTag, note: String)
}
