package com.library.zomato.ordering.orderscheduling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The schedule sheet's state: the slots its API action answers, and whether they are loading or failed. */
class OrderScheduleSelectorViewModel : ViewModel() {

    val scheduleData = MutableLiveData<JsonElement?>()
    val isLoading = MutableLiveData(false)
    val isError = MutableLiveData(false)

    /** Posts [postBody] to [url] for the slots; [tag] picks the server (the default one when null). */
    fun fetchScheduleData(url: String?, postBody: String?, tag: String?) {
        url ?: return
        isLoading.value = true
        isError.value = false
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            tag,
            ApiCallActionData(url = url, postBody = postBody),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any?) {
                    isLoading.postValue(false)
                    scheduleData.postValue(response as? JsonElement)
                }

                override fun onFailure(t: Throwable?) {
                    isLoading.postValue(false)
                    isError.postValue(true)
                }
            }
        )
    }

    /** The slots page loaded last; null until it loads. */
    fun getSchedulingData(): Any? = scheduleData.value
}
