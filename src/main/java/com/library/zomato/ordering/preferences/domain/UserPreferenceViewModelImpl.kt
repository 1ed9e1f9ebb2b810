package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.ViewModel

/** The user's preferences page; the retry button of its error page goes to [interactionListener]. */
class UserPreferenceViewModelImpl(val interactionListener: InteractionListener) : ViewModel() {

    interface InteractionListener {
        fun onButtonClicked()
    }

    companion object {
        /** The error page's retry: the page loads its preferences again. */
        @JvmStatic
        fun handleClick(viewModel: UserPreferenceViewModelImpl) {
            viewModel.interactionListener.onButtonClicked()
        }
    }
}
