package com.application.zomato.tabbed.user

/** What the user tab tells the profile screen it hosts: whether to show a back icon and actions. */
interface UserTabCommunicator {
    fun shouldShowBackIcon(): Boolean
    fun showToolbarActions(): Boolean
}
