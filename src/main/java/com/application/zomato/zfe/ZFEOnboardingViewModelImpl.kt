package com.application.zomato.zfe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The ZFE onboarding page's state; its retry button asks for the page again through [refreshPageLiveData]. */
class ZFEOnboardingViewModelImpl : ViewModel() {

    /** Posted true each time the page is to be loaded again. */
    val refreshPageLiveData = MutableLiveData<Boolean>()

    fun refreshPage() {
        refreshPageLiveData.value = true
    }
}
