package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The user's preferences page; the retry button of its error page goes to [interactionListener]. */
class UserPreferenceViewModelImpl(val interactionListener: InteractionListener) : ViewModel() {

    interface InteractionListener {
        fun onButtonClicked()
    }

    /** The state of the page's last load, and the preferences it had. */
    val loadStatus = MutableLiveData<Resource.Status>()
    var preferences: Any? = null
        private set

    companion object {
        /** The error page's retry: the page loads its preferences again. */
        @JvmStatic
        fun handleClick(viewModel: UserPreferenceViewModelImpl) {
            viewModel.interactionListener.onButtonClicked()
        }

        /** The page's load answered: while loading or failed the page shows that state; once loaded it keeps and shows the preferences. */
        @JvmStatic
        fun handlePreferenceResponse(viewModel: UserPreferenceViewModelImpl, resource: Resource<*>): Any? {
            viewModel.loadStatus.value = resource.status
            if (resource.status == Resource.Status.SUCCESS) viewModel.preferences = resource.data
            return viewModel.preferences
        }
    }
}
