package com.zomato.dining.trBookingFlowV2.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The table booking page's state: loads the page and reloads it when a refresh asks. */
class TrBookingViewModel(
    private val service: Service = RetrofitHelper.createService(Service::class.java, null),
) : ViewModel() {

    interface Service {
        @FormUrlEncoded
        @POST
        suspend fun fetchPage(@Url url: String, @Field("postback_params") postBody: String?): Response<JsonObject>
    }

    /** True while the page loads. */
    val loading = MutableLiveData<Boolean>()

    /** The last page that the server sent, null after a failed load. */
    val pageData = MutableLiveData<JsonObject?>()

    /** Reloads the page, sending [postBody] along. */
    fun refreshPage(refreshData: RefreshTrBookingPageActionData?, postBody: String?) {
        loading.value = true
        viewModelScope.launch {
            try {
                pageData.value = service.fetchPage(PAGE_URL, postBody).body()
            } catch (e: Exception) {
                pageData.value = null
            } finally {
                loading.value = false
            }
        }
    }

    companion object {
        const val PAGE_URL = "dining/tr_booking"
    }
}
