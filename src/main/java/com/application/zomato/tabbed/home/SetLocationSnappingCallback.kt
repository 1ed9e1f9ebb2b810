package com.application.zomato.tabbed.home

/** Hears whether the home's GPS snapping fetch runs; while it does, no other snapping starts. */
class SetLocationSnappingCallback(val activity: HomeActivity) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        androidx.collection.c_2.l = running
        if (!running) activity.locationSnappingSubscription = null
    }
}
