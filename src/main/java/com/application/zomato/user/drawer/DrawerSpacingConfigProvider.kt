/*
 * Gives each drawer row left and right spacing from sushi_spacing_base and no bottom spacing, so
 * the gap between rows comes only from top spacing.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The drawer's rows: base spacing at the sides, micro spacing between rows. */
class DrawerSpacingConfigProvider(private val fragment: DrawerFragment) :
    SpacingConfigItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Before the fragment has a context no spacing is given.
        val resources = fragment.context?.resources ?: return null
        val side = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // The first row gets no top gap: row 0 gets 0, row 1 and later get the micro value.
        val between = if (position > 0) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else 0
        return object : SpacingConfiguration {
            override fun getTopSpacing() = between
            override fun getLeftSpacing() = side
            override fun getRightSpacing() = side
            override fun getBottomSpacing() = 0
        }
    }
}
