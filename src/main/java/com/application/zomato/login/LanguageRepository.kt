/*
 * Fetches the language list through Retrofit on each fetchLanguages call and publishes it on one
 * shared LiveData that observers read. Failures are dropped, so observers see no new value.
 */
package com.application.zomato.login

import androidx.lifecycle.MutableLiveData
import com.application.zomato.language.LanguageBottomSheetData
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** The languages the app offers, loaded from the server once the login screen opens. */
object LanguageRepository {

    interface LanguageService {
        @GET("gw/languages")
        fun getLanguages(): Call<LanguagesResponse>
    }

    class LanguagesResponse(val languages: List<LanguageBottomSheetData.Language>?)

    /** Null until the list has loaded. */
    @JvmField
    val languages = MutableLiveData<List<LanguageBottomSheetData.Language>>()

    @JvmStatic
    fun fetchLanguages() {
        RetrofitHelper.createService(LanguageService::class.java, null).getLanguages().enqueue(object : Callback<LanguagesResponse> {
            override fun onResponse(call: Call<LanguagesResponse>, response: Response<LanguagesResponse>) {
                // postValue works from any thread. A missing body or a null list posts nothing, so
                // the last loaded list stays.
                response.body()?.languages?.let { languages.postValue(it) }
            }

            // A network failure is ignored and not retried.
            override fun onFailure(call: Call<LanguagesResponse>, t: Throwable) = Unit
        })
    }
}
