package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration

/**
 * Spacing of a feed's rows: a row whose data gives its own spacing keeps it; any other row gets
 * [spacing] below it, except the last row.
 */
class HomeSpacingConfigV2(
    private val spacing: Int,
    private val adapter: UniversalAdapter,
) : SpacingConfigItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.getItem(position) ?: return null
        (item as? SpacingConfigurationHolder)?.spacingConfiguration?.let { return it }
        val bottom = if (position == adapter.itemCount - 1) 0 else spacing
        return object : SpacingConfiguration {
            override fun getTopSpacing() = 0
            override fun getLeftSpacing() = 0
            override fun getRightSpacing() = 0
            override fun getBottomSpacing() = bottom
        }
    }
}
