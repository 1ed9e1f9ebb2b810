/*
 * Renders the current-location row of a location search list. The constructor inflates the layout,
 * caches its child views and sends clicks on the whole container to the supplied listener. Each
 * setData call works out the title, subtitle, trailing icon, enable-now button and separator
 * again. It uses the item data together with live permission and location-provider checks, so the
 * same data renders differently once the user grants permission or turns location on.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class CurrentLocationView(
    context: Context,
    attrs: AttributeSet? = null,
    val clickListener: View.OnClickListener,
) :
    FrameLayout(context, attrs),
    RecyclerBindable<CurrentLocationItemDataV2> {
    val titleText: ZTextView
    val subtitleText: ZTextView
    val nextIcon: ZIconFontTextView
    val ctaButton: ZTextView
    val separator: NitroZSeparator

    init {
        inflate(context, R.layout.location_item_current_location_v2, this)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes full width and its height
        // follows the inflated content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        val containerLayout = findViewById<ConstraintLayout>(R.id.current_location_parent_container)
        titleText = rootView.findViewById(R.id.location_item)
        subtitleText = rootView.findViewById(R.id.location_subtitle)
        nextIcon = rootView.findViewById(R.id.next_icon)
        ctaButton = rootView.findViewById(R.id.next_cta_button)
        separator = rootView.findViewById(R.id.seperator)

        containerLayout.isClickable = true
        // Clicks anywhere on the container, not just on the button or icon, go to the
        // constructor's listener, and setData never replaces it.
        containerLayout.setOnClickListener(clickListener)
    }

    override fun setData(data: CurrentLocationItemDataV2?) {
        // Checks run in priority order: loading, then no permission, then no precise permission,
        // then device location off. The first match wins, so a user with no permission sees the
        // permission message even if location is also off.
        val title = when {
            data?.isLocationLoading == true -> ResourceUtils.getString(R.string.detecting_location)
            else ->
                when {
                    !LocationUtils.hasLocationPermission() ->
                        ResourceUtils.getString(R.string.location_permission_not_enabled)
                    !LocationUtils.hasPreciseLocationPermission() ->
                        ResourceUtils.getString(R.string.precise_location_not_enabled)
                    // Device location counts as off only when both the GPS and the network
                    // providers are disabled.
                    !LocationUtils.isGpsProviderEnabled() && !LocationUtils.isNetworkProviderEnabled() ->
                        ResourceUtils.getString(R.string.device_location_not_enabled)
                    else ->
                        ResourceUtils.getString(R.string.uikit_use_current_location)
                }
        }
        titleText.text = title
        // Uses the same order as the title, is null while loading, and falls back to the item's
        // own subtitle only once every check passes.
        val subTitle = when {
            data?.isLocationLoading == true -> null
            !LocationUtils.hasLocationPermission() ->
                ResourceUtils.getString(R.string.tap_here_to_enable_permission_for_a_better_experience)
            !LocationUtils.hasPreciseLocationPermission() ->
                ResourceUtils.getString(R.string.tap_here_to_enable_precise_location_for_a_better_delivery_experience)
            !LocationUtils.isGpsProviderEnabled() && !LocationUtils.isNetworkProviderEnabled() ->
                ResourceUtils.getString(R.string.tap_here_to_enable_your_device_location_for_a_better_experience)
            else -> data?.subtitle
        }
        subtitleText.apply {
            ViewUtils.setTextAndVisibility(subtitleText, subTitle)
        }
        // True when not loading and isLocationApproxed is true or null. With data null both tests
        // pass, so a null item still gets one of the two trailing controls.
        val isEnableNowVisibleCase = (data?.isLocationLoading != true) && (data?.isLocationApproxed != false)
        val showEnableNow =
            isEnableNowVisibleCase &&
                (
                    !LocationUtils.hasLocationPermission() ||
                        !LocationUtils.hasPreciseLocationPermission() ||
                        (!LocationUtils.isGpsProviderEnabled() && !LocationUtils.isNetworkProviderEnabled())
                    )
        // The two controls never show together: enable-now when any check fails, the next icon
        // otherwise, and neither while loading or when isLocationApproxed is false.
        val showNextCta = isEnableNowVisibleCase && !showEnableNow
        nextIcon.isVisible = showNextCta
        ctaButton.isVisible = showEnableNow
        // isInvisible keeps the separator's space in the layout, and it is drawn only when
        // showSeperator is true.
        separator.isInvisible = data?.showSeperator != true
    }
}
