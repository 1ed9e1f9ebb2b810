package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The tv show page's state; its back and close taps end the page. */
class TvShowDetailViewModel : ViewModel() {

    val closePageLiveData = MutableLiveData<Boolean>()

    fun handleBackClick() {
        closePageLiveData.value = true
    }

    fun onClose() {
        closePageLiveData.value = true
    }
}
