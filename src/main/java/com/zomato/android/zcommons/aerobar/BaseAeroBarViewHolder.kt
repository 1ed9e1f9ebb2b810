package com.zomato.android.zcommons.aerobar

/** The holder of the aerobar item now shown. */
interface BaseAeroBarViewHolder
