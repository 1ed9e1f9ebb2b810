package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The scratch-card page's state: its items' load state and what kind of request fetched them. */
class ReferralScratchCardViewModel : ViewModel() {

    var networkRequestType: RequestType = RequestType.NORMAL

    val itemsLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    var lastPostBody: String? = null
        private set

    /** Fetches the page again from its first request, with [postBody] when a reward refresh gives one. */
    fun hitInitialData(requestData: String?, postBody: String?) {
        networkRequestType = RequestType.NORMAL
        lastPostBody = postBody ?: requestData
        itemsLiveData.value = Resource.loading()
    }
}
