/*
 * Gives a spacing decoration a per-row setting: zero on every side for an empty snippet whose
 * shouldRemoveOffset is true, and null for every other row.
 */
package com.zomato.ui.lib.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/** An empty snippet that asks to remove its offset pulls the spacing around it back to 0. */
class GenericBottomSheetSpacingProvider(val adapter: UniversalAdapter?) :
    SpacingConfigItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A null adapter, or an item of any other type, gives null here.
        val item = adapter?.getItem(position) as? EmptySnippetData ?: return null
        // The flag is compared with true, so a null flag counts as not set and also gives null.
        if (item.shouldRemoveOffset != true) return null
        // A fresh object is built on each call, and each of its four sides reports 0.
        return object : SpacingConfiguration {
            override fun getTopSpacing() = 0
            override fun getLeftSpacing() = 0
            override fun getRightSpacing() = 0
            override fun getBottomSpacing() = 0
        }
    }
}
