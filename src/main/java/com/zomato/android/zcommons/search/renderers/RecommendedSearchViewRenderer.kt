/*
 * createViewHolder gives each holder an empty LinearLayout. bindView fills it with one ZTextView
 * chip per recommended search, so the row shows exactly the bound item's searches.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.MultiTypeClickListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The auto-suggest page's recommended searches: one row of them, each tap searching its query
 * through [listener] (the page).
 */
class RecommendedSearchViewRenderer(val listener: Any?) :
    ViewRenderer<RecommendedSearchViewRenderer.Data, RecommendedSearchViewHolder>(Data::class.java) {

    /** The row's recommended searches. */
    class Data(val data: List<AutoSuggestData.RecommendedSearchDataItem>) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): RecommendedSearchViewHolder =
        RecommendedSearchViewHolder(LinearLayout(parent.context), listener)

    override fun bindView(item: Data?, holder: RecommendedSearchViewHolder?) {
        // A null holder leaves nothing to draw into.
        val row = holder?.root ?: return
        // Holders are reused, so chips from the previously bound item are removed first.
        row.removeAllViews()
        item?.data?.forEach { search ->
            val chip = ZTextView(row.context)
            // The chip shows the action's data only when it is a String; otherwise its text is
            // null.
            chip.text = search.actionItemData()?.actionData as? String
            // The listener gets the holder, the tapped search and the whole row's data.
            chip.setOnClickListener(MultiTypeClickListener(holder, 4, search, item))
            row.addView(chip)
        }
    }
}
