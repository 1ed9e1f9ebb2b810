package com.zomato.library.locations.newuser.ui.fragments.viewmodel.state

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

/** What the new-user location screen is asked to do once. */
sealed class ViewEvent {
    /** Open the location picker with [config]. */
    data class OpenSearch(val config: LocationSearchActivityStarterConfig) : ViewEvent()
}
