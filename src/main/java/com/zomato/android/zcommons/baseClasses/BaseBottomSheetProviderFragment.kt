package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's bottom sheets. */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment() {

    /** The activity the sheet is shown over, while it is alive. */
    val hostActivity: FragmentActivity?
        get() = activity?.takeIf { !it.isFinishing && !it.isDestroyed }
}
