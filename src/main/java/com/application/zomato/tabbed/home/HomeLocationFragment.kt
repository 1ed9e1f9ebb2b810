package com.application.zomato.tabbed.home

import android.content.Intent
import androidx.fragment.app.Fragment

/** The location bar of the home tab; a tap opens location search. */
class HomeLocationFragment : Fragment() {

    var pageReference: String? = null
    var source: String? = null

    fun onLocationClicked() = openLocationSelection(this)

    companion object {
        private const val LOCATION_SEARCH = "com.zomato.library.locations.search.ui.LocationSearchActivity"

        @JvmStatic
        fun openLocationSelection(fragment: HomeLocationFragment) {
            val context = fragment.context ?: return
            fragment.startActivity(Intent().setClassName(context, LOCATION_SEARCH).putExtra("source", fragment.source))
        }
    }
}
