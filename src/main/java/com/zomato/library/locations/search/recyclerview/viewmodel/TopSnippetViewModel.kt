package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.application.zomato.R
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** A snippet row at the top of the search list: its title and subtitle in the inflated layout. */
class TopSnippetViewModel(val view: View) : ItemBinder<TopSearchSnippetV2> {
    /** The bound snippet; a tap on the row acts on its click action. */
    var topSearchSnippet: TopSearchSnippetV2? = null

    override fun setItem(item: TopSearchSnippetV2) {
        topSearchSnippet = item
        ViewUtils2.setTextData(view.findViewById<ZTextView>(R.id.title), item.title)
        ViewUtils2.setTextData(view.findViewById<ZTextView>(R.id.subtitle), item.subtitle)
    }
}
