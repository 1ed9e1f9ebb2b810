/*
 * Observer that shows or hides the sticky header area. When the data carries a snippet, it curates
 * that single snippet, colours the placeholder and list backgrounds from the data, rounds corners
 * when a radius is given and loads the curated items into the adapter. Otherwise it hides the
 * header root, the list and the placeholder.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.StickyHeaderSnippetData
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Lambda

internal class StickyHeaderObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (StickyHeaderSnippetData?) -> Unit {
    override fun invoke(data: StickyHeaderSnippetData?) {
        if (data?.stickyHeaderSnippet != null) {
            fragment.stickyHeaderRoot?.visibility = View.VISIBLE
            fragment.recyclerView?.visibility = View.VISIBLE
            fragment.placeholderView?.visibility = View.VISIBLE

            // curateItems receives a one-element list, and its result is copied into a new
            // ArrayList for setItems.
            val itemModel = ArrayList(SearchCurator.curateItems(arrayListOf(data.stickyHeaderSnippet)))

            // White is used when the context is missing and also when the colour data yields no
            // colour.
            fragment.placeholderView?.setBackgroundColor(
                fragment.context?.let {
                    ViewUtils2.getColorFromData(it, data.bgColorData) ?: ResourceUtils.getColor(R.color.sushi_white)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )

            fragment.recyclerViewLayout?.setBackgroundColor(
                fragment.context?.let {
                    ViewUtils2.getColorFromData(it, data.bgColorData) ?: ResourceUtils.getColor(R.color.sushi_white)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            // The toro container gets the fragment's default colour, while the placeholder and
            // list take the header colour.
            fragment.toroContainer?.setBackgroundColor(fragment.defaultColor)

            // Corners are rounded only when cornerRadius is set; otherwise any earlier radii on
            // these views remain.
            data.cornerRadius?.let {
                ViewUtils2.getRadius(it).let { radius ->
                    ViewUtils2.setCornerRadius(radius, 0, fragment.placeholderView)
                    ViewUtils2.setCornerRadius(radius, 0, fragment.toroContainer)
                    ViewUtils2.setCornerRadius(radius, 0, fragment.headerContainer)
                }
            }

            (fragment.adapterLazy.value as UniversalAdapter).setItems(itemModel)
        } else {
            // Hiding leaves the adapter's previous items in place.
            fragment.stickyHeaderRoot?.visibility = View.GONE
            fragment.recyclerView?.visibility = View.GONE
            fragment.placeholderView?.visibility = View.GONE
        }
    }
}
