package com.zomato.library.locations.address.snippets.locationsnippettype1

import com.zomato.ui.atomiclib.data.IconData

/** The location snippet's data: its right icon. */
class LocationSnippetType1Data(private val rightIcon: IconData? = null) {
    fun getRightIcon(): IconData? = rightIcon
}
