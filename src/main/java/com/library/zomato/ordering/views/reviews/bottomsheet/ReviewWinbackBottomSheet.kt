package com.library.zomato.ordering.views.reviews.bottomsheet

/** The review winback sheet: its header and an action button (see [ReviewActionBottomSheet]). */
class ReviewWinbackBottomSheet : ReviewActionBottomSheet<ReviewWinbackBottomSheetData>() {

    companion object {
        @JvmStatic
        fun newInstance(data: ReviewWinbackBottomSheetData): ReviewWinbackBottomSheet = ReviewWinbackBottomSheet().apply { withData(data) }
    }
}
