package com.zomato.dining.resPageV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The dining restaurant page's state: loads the page for the given params (res_id …). */
class ResPageV2ViewModel(
    private val service: Service = RetrofitHelper.createService(Service::class.java, null),
) : ViewModel() {

    interface Service {
        @FormUrlEncoded
        @POST
        suspend fun fetchPage(@Url url: String, @FieldMap params: Map<String, String>): Response<JsonObject>
    }

    /** True while the page loads; a refresh shows it too. */
    val loading = MutableLiveData<Boolean>()

    /** The last page that the server sent, null after a failed load. */
    val pageData = MutableLiveData<JsonObject?>()

    fun fetchPageData(params: Map<String, String>, isRefresh: Boolean) {
        loading.value = true
        viewModelScope.launch {
            try {
                pageData.value = service.fetchPage(PAGE_URL, params).body()
            } catch (e: Exception) {
                pageData.value = null
            } finally {
                loading.value = false
            }
        }
    }

    companion object {
        const val PAGE_URL = "dining/res_page"
    }
}
