package com.application.zomato.npsreview.repository

import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches survey pages and submits ratings, and tells its owner of each answer. A request that
 * gets no answer is reported as error [NO_RESPONSE]; an answer that is not a success, by its HTTP code.
 */
class NpsRepository(private val repositoryCallback: RepositoryCallback) {

    interface RepositoryCallback {
        fun onRatingResponse(res: NpsRatingResponseModel)
        fun onPageResponse(page: NPSPageModel)
        fun onError(code: Int)
    }

    val api: NpsApi = RetrofitHelper.createService(NpsApi::class.java, null)

    val callback: Callback<NpsRatingResponseModel> = object : Callback<NpsRatingResponseModel> {
        override fun onResponse(call: Call<NpsRatingResponseModel>, response: Response<NpsRatingResponseModel>) {
            val body = response.body()
            if (response.isSuccessful && body != null) repositoryCallback.onRatingResponse(body) else repositoryCallback.onError(response.code())
        }

        override fun onFailure(call: Call<NpsRatingResponseModel>, t: Throwable) {
            repositoryCallback.onError(NO_RESPONSE)
        }
    }

    /** Fetches a page; the answers of the page before it, by question, go with the request. */
    fun fetchPage(page: Int, surveyId: String, answers: HashMap<String, ArrayList<ReviewTagItemData>>?) {
        val body = HashMap<String, Any>()
        body["page"] = page
        body["survey_id"] = surveyId
        answers?.let { body["answers"] = it }
        api.fetchPage(body).enqueue(object : Callback<NPSPageModel> {
            override fun onResponse(call: Call<NPSPageModel>, response: Response<NPSPageModel>) {
                val pageModel = response.body()
                if (response.isSuccessful && pageModel != null) repositoryCallback.onPageResponse(pageModel) else repositoryCallback.onError(response.code())
            }

            override fun onFailure(call: Call<NPSPageModel>, t: Throwable) {
                repositoryCallback.onError(NO_RESPONSE)
            }
        })
    }

    companion object {
        const val NO_RESPONSE = 1002
    }
}
