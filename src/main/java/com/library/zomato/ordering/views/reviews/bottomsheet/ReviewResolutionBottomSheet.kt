package com.library.zomato.ordering.views.reviews.bottomsheet

/** The review resolution sheet: its header and an action button (see [ReviewActionBottomSheet]). */
class ReviewResolutionBottomSheet : ReviewActionBottomSheet<ReviewResolutionBottomSheetData>() {

    companion object {
        @JvmStatic
        fun newInstance(data: ReviewResolutionBottomSheetData): ReviewResolutionBottomSheet = ReviewResolutionBottomSheet().apply { withData(data) }
    }
}
