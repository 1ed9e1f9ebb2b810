package com.library.zomato.ordering.views.reviews.bottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The review resolution sheet's data: a generic sheet's header, items and bottom button. */
open class ReviewResolutionBottomSheetData : GenericBottomSheetData()
