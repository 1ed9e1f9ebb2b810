package com.zomato.library.locations.share

/** What the save-shared-address screen is told to do: close, or show a message. */
sealed class SaveSharedAddressEvent {
    object Close : SaveSharedAddressEvent()

    data class ShowToast(val message: String?) : SaveSharedAddressEvent()
}
