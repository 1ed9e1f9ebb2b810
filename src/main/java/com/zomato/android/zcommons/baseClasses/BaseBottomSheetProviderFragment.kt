package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ViewModelHolder

/** The base of the app's bottom sheets. */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment() {

    /** The activity the sheet is shown over, while it is alive. */
    val hostActivity: FragmentActivity?
        get() = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** The view model or repository of [modelClass] that the host screen holds; null when it holds none. */
    fun <T> get(modelClass: Class<T>): T? = (activity as? ViewModelHolder)?.get(modelClass)
}
