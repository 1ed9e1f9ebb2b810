package com.zomato.android.zcommons.aerobar.database

import android.content.Context

/** The context the backed-up active orders are read with; an order row's taps open links with it. */
class BackUpActiveOrderDBWrapper(val context: Context)
