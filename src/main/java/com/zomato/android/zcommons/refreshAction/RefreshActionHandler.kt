package com.zomato.android.zcommons.refreshAction

/**
 * Implemented by the container that a refresh action (CommonsAppConfig.performRefreshAction) calls
 * back: it is told which page to reload, as a [RefreshActionListener] is.
 */
interface RefreshActionHandler : RefreshActionListener
