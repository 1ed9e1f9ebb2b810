package com.zomato.android.zcommons.aerobar

import android.view.View

/** Drives an aero bar's expandable part, whose height animates as the bar opens. */
class AeroBarViewController(var expandableView: View? = null)
