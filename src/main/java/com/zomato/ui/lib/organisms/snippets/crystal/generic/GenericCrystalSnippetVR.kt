/*
 * Creates the views for generic crystal rows: each new row gets a type-6 crystal view that shares
 * the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View

/** Draws the feed's generic crystal rows ([CrystalSnippetDataType6]) in a [CrystalSnippetType6View] that reports to [interaction]. */
class GenericCrystalSnippetVR(private val interaction: CrystalSnippetType6Listener?) :
    BaseViewRenderer<CrystalSnippetDataType6>(CrystalSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The same interaction object goes to every view made here, so one listener receives the
        // taps of all these rows.
        val view = CrystalSnippetType6View(parent.context, interaction = interaction)
        // Set before returning, so the list lays the row out full width and only as tall as its
        // content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewRendererHolder(view, view)
    }
}
