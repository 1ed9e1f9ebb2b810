package com.application.zomato.tabbed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The error overlay over a home tab: its retry button asks the tab, which observes [retryEvent], to load again. */
class OverlayViewModel : ViewModel() {
    val retryEvent = MutableLiveData<Unit>()

    fun onRetryClicked() {
        retryEvent.value = Unit
    }
}
