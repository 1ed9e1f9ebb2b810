/*
 * Gives the promo list's first item a top gap of the base spacing dimension, and leaves every
 * other item to the decoration's default by returning null.
 */
package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration

/** The promo list's own spacing: a gap above its first card, below the code box; none elsewhere. */
class PromoSpacingConfigProvider(val fragment: PromoFragmentV2) : SpacingConfigItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (position != 0) return null
        // Read on each call from the fragment's resources, so the value is in pixels for the
        // current density; the fragment must be attached.
        val top = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return object : SpacingConfiguration {
            override fun getTopSpacing() = top
            override fun getLeftSpacing() = 0
            override fun getRightSpacing() = 0
            override fun getBottomSpacing() = 0
        }
    }
}
