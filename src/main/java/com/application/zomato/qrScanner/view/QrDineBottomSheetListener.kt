/*
 * Listens for the scanner's failure sheet. A button tap first clears the scanner's sheet flag,
 * then dismisses the sheet found under the tag "DineBottomSheet" (only when the activity is a
 * FragmentActivity), and finally empties the code boxes.
 */
package com.application.zomato.qrScanner.view

import android.app.Activity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/** The scanner's failure sheet: its button closes it, and the scanner takes codes again. */
class QrDineBottomSheetListener(
    private val activity: Activity,
    private val scanner: QrCaptureActivity,
) : DineBottomSheet.DineBottomSheetListener {

    override fun onButtonClicked(data: ZDineBottomSheetData) {
        // The flag is cleared before the lookup, so it ends up false even when no sheet is found.
        scanner.isBottomSheetShown = false
        (activity.let { it as? androidx.fragment.app.FragmentActivity })
            ?.supportFragmentManager?.findFragmentByTag("DineBottomSheet")
            ?.let { (it as? DineBottomSheet)?.dismissAllowingStateLoss() }
        scanner.resumeScanning()
    }
}
