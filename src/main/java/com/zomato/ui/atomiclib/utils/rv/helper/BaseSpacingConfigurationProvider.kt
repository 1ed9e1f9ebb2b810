package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spacing of a list from rules per position: rows with top spacing get [topSpacing], rows with
 * bottom spacing get [bottomSpacing], and every row but the full-width ones gets [sideSpacing] on
 * the left and right.
 */
open class BaseSpacingConfigurationProvider(
    private val sideSpacing: () -> Int,
    private val hasTopSpacing: (Int) -> Boolean,
    private val isFullWidth: (Int) -> Boolean,
    private val hasBottomSpacing: (Int) -> Boolean,
    private val bottomSpacing: (Int) -> Int,
    private val topSpacing: (Int) -> Int,
) : SpacingConfigItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        val top = if (hasTopSpacing(position)) topSpacing(position) else 0
        val side = if (isFullWidth(position)) 0 else sideSpacing()
        val bottom = if (hasBottomSpacing(position)) bottomSpacing(position) else 0
        return object : SpacingConfiguration {
            override fun getTopSpacing() = top
            override fun getLeftSpacing() = side
            override fun getRightSpacing() = side
            override fun getBottomSpacing() = bottom
        }
    }
}
