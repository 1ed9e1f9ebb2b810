package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.baseClasses.ActivityResultData

/**
 * State kept across a host activity being recreated: a pending state to act on once (with whether
 * it was acted on), and an activity result parked until the reload it needs.
 */
object GlobalStateHandler {
    var isActive: Boolean = false
    var pendingState: Any? = null
    var isStateHandled: Boolean = false
    var isReloadPending: Boolean = false
    var pendingActivityResult: ActivityResultData? = null
}
