package com.zomato.ui.lib.data.action

/** A page that an action can reload. */
interface PageActionListener {
    fun refreshOrLoadInitialData()
}
