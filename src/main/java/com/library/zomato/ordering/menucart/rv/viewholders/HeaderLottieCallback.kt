package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData

/** The customisation header's bookmark tap: the dish's bookmark flips, the icon animates to it and the sheet hears the new state. */
class HeaderLottieCallback(
    private val headerData: MenuCustomisationHeaderData,
    private val holder: MenuCustomisationHeaderViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val marked = headerData.state != ToggleState.STATE_MARKED
        headerData.state = if (marked) ToggleState.STATE_MARKED else ToggleState.STATE_UNMARKED
        holder.bookmarkIcon.setSelectedState(marked, true)
        holder.interaction.onBookmarkToggled(marked)
    }
}
