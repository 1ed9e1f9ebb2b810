package com.zomato.android.zcommons.tabbed.goldtoggle

/** Hears the home's gold toggle. */
interface GoldToggleListener
