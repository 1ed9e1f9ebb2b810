package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The sheet listing a dish's customisations already in the cart, to add one of them again; it closes once none is left. */
class RepeatCustomisationFragment : BottomSheetDialogFragment() {

    /** The customisations the sheet lists. */
    var items: List<UniversalRvData> = emptyList()

    fun dismissIfNoItems() {
        if (items.isEmpty() && isAdded) dismissAllowingStateLoss()
    }
}
