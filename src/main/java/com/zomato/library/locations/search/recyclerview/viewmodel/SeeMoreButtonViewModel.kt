/*
 * Binds a see-more row by writing its title into the title view found inside the given view.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.library.locations.search.recyclerview.data.TitleItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** The "see more" button row: its title in the inflated layout. */
class SeeMoreButtonViewModel(val view: View) : ItemBinder<RecyclerItemData> {
    override fun setItem(item: RecyclerItemData) {
        // If the view has no title view, nothing happens. If the item is not a TitleItemData, the
        // title text is set to null.
        view.findViewById<ZTextView>(R.id.title)?.text = (item as? TitleItemData)?.title?.text
    }
}
