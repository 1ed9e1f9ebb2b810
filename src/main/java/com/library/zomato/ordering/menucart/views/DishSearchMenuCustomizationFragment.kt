package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.UiActionRunnable

/**
 * The customisation sheet of an item picked from the dish search: the menu's customisation sheet,
 * which opens at its full height (90% of the screen).
 */
class DishSearchMenuCustomizationFragment : MenuCustomizationFragment() {

    /** Once laid out, the sheet opens at its full height (UiActionRunnable, action 3). */
    override fun refreshAfterLayout() {
        mView.post(UiActionRunnable(this, 3))
    }
}
