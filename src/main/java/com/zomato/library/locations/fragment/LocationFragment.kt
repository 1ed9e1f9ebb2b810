package com.zomato.library.locations.fragment

import com.zomato.android.zcommons.tabbed.location.TabbedLocationData
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A page that follows the app's location (such as search on home): it is registered for location
 * changes while it exists, and a change (or a forced update) reloads it for the new location.
 */
abstract class LocationFragment : LazyStubFragment(), LocationCommunicator {

    /** The location the page was last loaded for. */
    private var loadedLocation: ZomatoLocation? = null

    /** Reloads the page for [zomatoLocation], the app's location. */
    abstract override fun onLocationChanged(zomatoLocation: ZomatoLocation)

    /** A location was selected: the page reloads if it now stands elsewhere. */
    override fun onLocationFetched(zomatoLocation: ZomatoLocation) = handleLocationUpdate(false)

    /** The glyph of the page's back button. */
    open fun getBackIcon(): String = ""

    override fun onViewInflated(view: View, savedInstanceState: android.os.Bundle?) {
        LocationKitHelper.getInstance().addCommunicator(this)
        loadedLocation = LocationKitUtils.getCurrentLocationData()
        setupStatusBar()
    }

    override fun onDestroyView() {
        LocationKitHelper.getInstance().removeCommunicator(this)
        super.onDestroyView()
    }

    /** Reloads the page for the app's location, when it changed since the last load or when [forceUpdate]. */
    open fun handleLocationUpdate(forceUpdate: Boolean) {
        val current = LocationKitUtils.getCurrentLocationData()
        val last = loadedLocation
        val changed = last == null || last.entityId != current.entityId || last.lat != current.lat || last.lon != current.lon
        if (forceUpdate || changed) {
            loadedLocation = current
            onLocationChanged(current)
        }
    }

    /** The page draws under a white status bar. */
    open fun setupStatusBar() {
        ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_white))
    }

    fun isFragmentActive(): Boolean = isAdded && activity?.isFinishing == false

    fun getFragmentView(): View? = view

    /** The page's location header (its whole view unless a page says otherwise). */
    open fun getHeaderView(): View? = view

    open fun shouldShowProfileImage(): Boolean = false

    /** The header's profile picture: [view] shows [imageData], laid out as [layoutConfig] (margins and padding as dimension resources). */
    fun setProfileImage(view: ImageView, imageData: ImageData?, layoutConfig: LayoutConfigData) {
        ViewUtils2.setImageData(view, imageData)
        ViewUtils2.applyLayoutConfig(view, layoutConfig)
    }

    /** Where the page's location search says it was opened from (none: unnamed). */
    open fun getLocationSearchSource(): LocationSearchSource? = null

    /** The header's subtitle [view] shows [data]'s text (hidden without one), laid out as [layoutConfig]. */
    fun bindAnchoredData(view: View, data: TabbedLocationData?, layoutConfig: LayoutConfigData) {
        val text = data?.subtitle?.text ?: data?.title?.text
        (view as? android.widget.TextView)?.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        ViewUtils2.applyLayoutConfig(view, layoutConfig)
    }

    companion object {
        /** A header icon ([iconData]) of [fragment] was tapped: its [action] runs on the page's activity. */
        @JvmStatic
        fun handleIconAction(fragment: LocationFragment, iconData: com.zomato.ui.atomiclib.data.IconData, action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
            fragment.activity?.takeIf { !it.isFinishing }?.let { com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, it) }
        }
    }
}
