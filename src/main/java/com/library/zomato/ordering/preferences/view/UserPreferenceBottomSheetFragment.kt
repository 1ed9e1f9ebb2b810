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

        /** Saves the preferences picked in [items] by posting the button's API action. */
        fun savePreference(apiCallActionData: com.zomato.ui.atomiclib.data.action.ApiCallActionData, items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?) {
            com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper.executeApiCall(null, apiCallActionData)
        }
    }

    var viewModel: ViewModel? = ViewModel()

    /** Shown while the preferences are being saved. */
    lateinit var progressBar: android.view.View

    /** The sheet's save button. */
    lateinit var bottomButton: com.zomato.ui.atomiclib.atom.ZButton

    /** The list of preferences. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
}
