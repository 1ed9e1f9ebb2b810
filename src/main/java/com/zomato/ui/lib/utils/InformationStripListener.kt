package com.zomato.ui.lib.utils

/** The host page of an information strip, told when the strip is tapped. */
interface InformationStripListener {
    fun onInformationStripClicked()
}
