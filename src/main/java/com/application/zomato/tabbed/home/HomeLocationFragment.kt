package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.activities.ClickActionListener
import com.application.zomato.language.DispatchingClickListener
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.android.zcommons.tabbed.location.LocationSnippet

/**
 * The location bar of the home's tabs: the place the home was loaded for, as the tab's location
 * header; a tap on the place or on its icon opens location search.
 */
class HomeLocationFragment : Fragment() {

    var pageReference: String? = null
    var source: String? = null

    var locationSnippet: LocationSnippet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LocationSnippet(inflater.context).also { snippet ->
            locationSnippet = snippet
            (parentFragment as? BaseLocationFragment)?.locationSnippet = snippet
            snippet.setLocationClickListener(DispatchingClickListener(this, 10))
            snippet.leftActionIconFontView.setOnClickListener(ClickActionListener(this, 11))
            refreshLocation()
        }

    override fun onDestroyView() {
        locationSnippet = null
        super.onDestroyView()
    }

    /** Shows the place of the home last loaded. */
    fun refreshLocation() {
        val location = HomeRepoProvider.getRepository().homeLiveData.value?.data?.location ?: return
        locationSnippet?.title?.text = location.entityName
        locationSnippet?.subtitle?.text = location.city?.name
    }

    fun onLocationClicked() = openLocationSelection(this)

    companion object {
        /** Opens the app's location search; the place picked comes back to the home for request 17011. */
        @JvmStatic
        fun openLocationSelection(fragment: HomeLocationFragment) {
            val activity = fragment.activity ?: return
            ZCommonsInit.communicator.startLocationSearch(activity, LocationSearchActivityStarterConfig(SearchType.DEFAULT))
        }
    }
}
