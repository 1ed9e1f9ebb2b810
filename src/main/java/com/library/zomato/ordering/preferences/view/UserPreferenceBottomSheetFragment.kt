package com.library.zomato.ordering.preferences.view

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The sheet where the user sets ordering preferences; its view model hears how it was dismissed. */
class UserPreferenceBottomSheetFragment : BaseBottomSheetProviderFragment() {

    class ViewModel {
        /** How the sheet was last closed ("cross", ...). */
        var dismissSource: String? = null
            private set

        fun handleDismiss(source: String) {
            dismissSource = source
        }
    }

    var viewModel: ViewModel? = ViewModel()
}
