package com.zomato.android.zcommons.aerobar

/** The aerobar configuration that the app hands to the commons screens (CommonsAppConfig.aeroBarConfigs). */
interface AeroBarConfigs
