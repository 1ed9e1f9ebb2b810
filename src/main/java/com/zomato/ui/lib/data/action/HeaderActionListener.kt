package com.zomato.ui.lib.data.action

/** A page whose header has a left (back) action. */
interface HeaderActionListener {
    fun getLeftActionClickListener(): () -> Boolean
}
