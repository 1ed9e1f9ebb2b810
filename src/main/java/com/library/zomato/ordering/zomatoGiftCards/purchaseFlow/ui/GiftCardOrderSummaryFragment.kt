/*
 * Shows a gift card order summary as one vertical list built in code, with no layout file. The
 * list is a RecyclerView with a linear layout manager and a UniversalAdapter made from an empty
 * list, kept in adapter.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The summary of a gift card order: its snippets in one list. */
class GiftCardOrderSummaryFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        adapter = UniversalAdapter(emptyList<Any?>()).also { list.adapter = it }
        return list
    }
}
