// Stands in for the shrunk merged runnable (exoplayer2.util.i_2) that the payment retry sheets post on their
// content once it is laid out: kinds 2 (RetryFragment) and 3 (RetryV2BottomSheetFragment) give the sheet its
// share of the screen's height ([height]), opened to that height.
package com.google.android.exoplayer2.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class i_2(val target: Any?, val height: Int, val content: View, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2, 3 -> {
                content.layoutParams?.let {
                    it.height = height
                    content.layoutParams = it
                }
                val sheet = (target as? BottomSheetDialogFragment)?.dialog
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                sheet?.let { BottomSheetBehavior.from(it).peekHeight = height }
            }
        }
    }
}
