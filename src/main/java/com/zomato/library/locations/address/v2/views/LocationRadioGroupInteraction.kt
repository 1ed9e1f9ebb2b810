package com.zomato.library.locations.address.v2.views

/** Told which option of a radio group row was picked. */
interface LocationRadioGroupInteraction {
    fun onRadioOptionSelected(groupId: String?, optionId: String?)
}
