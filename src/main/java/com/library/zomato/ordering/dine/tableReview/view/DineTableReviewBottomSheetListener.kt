package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/** The table review page's side of the dine sheet shown over it: the sheet's button closes the sheet, and the page stays as it is. */
class DineTableReviewBottomSheetListener(val reviewFragment: DineTableReviewFragment) : DineBottomSheet.DineBottomSheetListener {
    override fun onButtonClicked(data: ZDineBottomSheetData) {
    }
}
