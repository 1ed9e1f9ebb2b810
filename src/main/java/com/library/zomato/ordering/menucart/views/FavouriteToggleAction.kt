/*
 * Flips a customisation header's favourite state for a logged-in user and reports the new state to
 * the fragment. Logged-out users are sent to login instead, and a null header makes the toggle do
 * nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.FavouriteToggleListener
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.android.utils.CommonLib

class FavouriteToggleAction(
    val fragment: BaseMenuCustomizationFragment,
    val headerData: MenuCustomisationSmallHeaderData?
) : FavouriteToggleListener {
    override fun toggleFavourite() {
        if (CommonLib.isUserLoggedIn()) {
            headerData?.let {
                // Any state other than marked becomes marked, so an unset state is marked on the
                // first toggle.
                it.state = if (it.state
                    == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
                fragment.updateBookmarkIcon(it.state, true)
                fragment.onFavouriteToggled(it.state, it.favButton)
            }
        } else {
            fragment.menuCustomisationListener.onLoginRequired()
        }
    }
}
