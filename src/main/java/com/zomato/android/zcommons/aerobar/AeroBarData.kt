package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/** One item the aerobar shows (an ongoing cart, order, ...). */
open class AeroBarData : Serializable
