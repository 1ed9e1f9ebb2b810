/*
 * Dismisses the bottom sheet tagged MakeOrderCancelDialogV2 in the host activity, but only while
 * that activity exists and is neither finishing nor destroyed.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

internal class CartFrag_MakeOrderCancelDismissListener(
    val fragment: BaseCartFragment
) : (Unit?) -> Unit {
    override fun invoke(p: Unit?) {
        val activity = fragment.hostActivity
        // The guard proceeds only when the activity is non-null and both flags are false. A null
        // activity makes each flag default to true, so the method returns.
        if (!(!(activity?.isFinishing ?: true) && !(activity?.isDestroyed ?: true)) ||
            activity == null) {
            return
        }
        val fragment =
            fragment.hostActivity?.supportFragmentManager?.findFragmentByTag("MakeOrderCancelDialogV2")
        // The tag lookup may find nothing or a fragment of another type, and both cases are
        // skipped.
        if (fragment is BaseBottomSheetProviderFragment) {
            fragment.dismiss()
        }
    }
}
