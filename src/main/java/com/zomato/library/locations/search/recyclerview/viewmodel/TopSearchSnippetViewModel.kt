package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.application.zomato.R
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** A v2 snippet row at the top of the search list (type 10): title and subtitle, hidden when empty. */
class TopSearchSnippetViewModel(val view: View) : ItemBinder<TopSearchSnippetV2> {
    /** The snippet last bound; a tap on the row runs its click action. */
    var snippet: TopSearchSnippetV2? = null

    override fun setItem(item: TopSearchSnippetV2) {
        snippet = item
        view.visibility = if (item.isEmptySnippet()) View.INVISIBLE else View.VISIBLE
        ViewUtils2.setTextData(view.findViewById<ZTextView>(R.id.title), item.title)
        ViewUtils2.setTextData(view.findViewById<ZTextView>(R.id.subtitle), item.subtitle)
    }
}
