package com.zomato.android.zcommons.utils

/** A screen that its pages call back. */
interface ScreenCallbacks
