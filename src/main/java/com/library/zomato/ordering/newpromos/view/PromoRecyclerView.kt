/*
 * Sets up a vertical list bound, from construction on, to the single PromoAdapter it creates.
 */
package com.library.zomato.ordering.newpromos.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter

/** The promo page's list, which always shows its own [PromoAdapter]. */
class PromoRecyclerView(context: Context) : RecyclerView(context) {

    private val promoAdapter = PromoAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(promoAdapter)
    }

    /**
     * Narrowed return type, so callers get the PromoAdapter without a cast.
     */
    override fun getAdapter(): PromoAdapter = promoAdapter
}
