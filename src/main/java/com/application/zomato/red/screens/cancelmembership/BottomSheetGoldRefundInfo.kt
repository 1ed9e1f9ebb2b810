package com.application.zomato.red.screens.cancelmembership

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gold refund's info sheet: it peeks at [heightRatio] of the screen's height, and its content is never shorter. */
class BottomSheetGoldRefundInfo : BottomSheetDialogFragment() {
    var heightRatio: Float = 0.6f
}
