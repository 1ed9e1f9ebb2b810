/*
 * Turns per-position spacing into item offsets. RecyclerView asks getItemOffsets for each child it
 * lays out; the decoration maps that child to its adapter position, asks the provider for a
 * SpacingConfiguration, and copies its four gaps into the rect. fromItems builds a provider that
 * reads spacing from items that carry their own.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** Gives each item the gaps its [SpacingConfigurationProvider] names; none for an item it has none for. */
open class SpacingConfigItemDecoration(private val provider: SpacingConfigurationProvider) : RecyclerView.ItemDecoration() {

    /**
     * Returning null leaves the item's rect as RecyclerView passed it in.
     */
    interface SpacingConfigurationProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position, so the provider is never
        // asked with NO_POSITION.
        if (position == RecyclerView.NO_POSITION) return
        val config = provider.getSpacingConfiguration(position, view, parent) ?: return
        // Rect.set takes left, top, right, bottom, so for example top 16 and sides 8 give an 8 px
        // inset on both sides and 16 px above.
        outRect.set(config.getLeftSpacing(), config.getTopSpacing(), config.getRightSpacing(), config.getBottomSpacing())
    }

    companion object {
        /** A provider that asks each item of [items] that is a [SpacingConfigurationHolder]. */
        @JvmStatic
        fun fromItems(items: () -> List<Any?>): SpacingConfigurationProvider = object : SpacingConfigurationProvider {
            // items() is called on every query, so a replaced list is picked up; a position past
            // its end, or an item that is not a holder, gives null and no spacing.
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
                (items().getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
