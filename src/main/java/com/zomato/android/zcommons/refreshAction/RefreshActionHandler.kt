package com.zomato.android.zcommons.refreshAction

/** Implemented by the container that a refresh action (CommonsAppConfig.performRefreshAction) calls back. */
interface RefreshActionHandler
