package com.zomato.android.zcommons.baseinterface

import android.widget.FrameLayout

/** A page inside a host activity that shows the aerobar (the running-orders bar) over it. */
interface FragmentCommunicator {
    fun showAeroBar()
    fun hideAeroBarContainer()
    fun shouldShowAerobarInFragment(): Boolean
    fun getContentContainer(): FrameLayout?
}
