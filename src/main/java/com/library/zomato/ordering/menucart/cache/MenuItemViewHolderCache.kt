/*
 * Keeps a shared pool of menu item view holders inflated ahead of time from the no-image row
 * layout, so later rows can reuse them instead of inflating. prefill appends to the pool, and
 * clear empties it and zeroes count.
 */
package com.library.zomato.ordering.menucart.cache

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.lib.utils.ViewCacheHelper
import java.lang.ref.WeakReference

object MenuItemViewHolderCache : ViewCacheHelper<MenuItemViewHolder> {
    val cache = arrayListOf<MenuItemViewHolder>()
    var count = 0

    override fun clear() {
        cache.clear()
        count = 0
    }

    override fun prefill(
        context: WeakReference<Context>,
        size: Int,
        container: ViewGroup?
    ) {
        // Stops before inflating anything if the weakly held context is gone; the views themselves
        // are inflated from the container's context.
        context.get() ?: return
        d_2.u_2?.log("SnippetViewCacheHelper", listOf("MenuItemVH cards - Started"))
        // The range is inclusive, so size + 1 holders are inflated
        for (i in 0..size) {
            // Each view is inflated with the container for its layout params but not attached to
            // it, and gets its own new MenuItemVM; size 0 still adds one holder.
            cache.add(
                MenuItemViewHolder(
                    LayoutInflater.from(container?.context).inflate(
                        R.layout.layout_menu_item_no_image,
                        container,
                        false
                    ),
                    MenuItemVM(),
                    null
                )
            )
        }
        d_2.u_2?.log("SnippetViewCacheHelper", listOf("MenuItemVH cards - Ended"))
    }
}
